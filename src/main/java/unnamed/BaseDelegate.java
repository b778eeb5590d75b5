package unnamed;

import java.util.Set;

/** A delegate that handles a host's events and reports the keys it holds. */
public abstract class BaseDelegate {
    public abstract int count();

    public abstract void handle(DelegateHost host, DelegateEvent event);

    public abstract Set keys();
}
