/*
 * An IOException with a public handled flag, initially false, that callers may set.
 */
package unnamed;

import java.io.IOException;

public class IoFailure extends IOException {
    public boolean handled;

    public IoFailure(String s, Throwable t) {
        super(s, t);
    }

    public IoFailure(String s) {
        super(s);
    }
}
