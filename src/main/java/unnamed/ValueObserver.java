package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An observer of versioned values: it is told each value newer than the latest version it has
 * seen, while it is active.
 */
public final class ValueObserver {
    /** What is told of each new value. */
    public interface Listener {
        void onValue(Object value);
    }

    public final Listener listener;

    /** The newest version delivered so far; -1 before the first. */
    public final AtomicLong latestVersion = new AtomicLong(-1L);

    /** Cleared when the observer is removed, after which nothing more is delivered. */
    public final AtomicBoolean active = new AtomicBoolean(true);

    public ValueObserver(Listener listener) {
        this.listener = listener;
    }
}
