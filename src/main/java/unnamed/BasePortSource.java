package unnamed;

import java.util.Random;

/** Source of local port numbers, with the Random it draws them from. */
public abstract class BasePortSource {
    public abstract int nextPort();

    public abstract Random random();
}
