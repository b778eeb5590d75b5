package unnamed;

/**
 * A value of a service host worked out once, by refresh(), the first time it is read.
 */
public abstract class CachedValue {
    public final ServiceHost host;
    public boolean initialized;

    public CachedValue(ServiceHost host, int flags) {
        this.host = host;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            refresh();
            this.initialized = true;
        }
    }

    /**
     * Works the value out now, whether or not it was before (a bound call, StateActionRunner case
     * 18), and gives what refresh() returns.
     */
    public final Object compute() {
        boolean result = refresh();
        this.initialized = true;
        return result;
    }

    /**
     * Works the value out and stores it in the subclass.
     */
    public abstract boolean refresh();
}
