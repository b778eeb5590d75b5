package unnamed;

import java.util.List;

/**
 * One value sent to a list of observers with its version; BackgroundTask case 5 hands it to each
 * active observer that has not yet seen this version or a newer one.
 */
public final class ValueBroadcast {
    public final List observers;
    public final Object value;
    public final long version;

    public ValueBroadcast(List observers, Object value, long version) {
        this.observers = observers;
        this.value = value;
        this.version = version;
    }
}
