package unnamed;

/**
 * Mutable int holder.
 */
public final class CounterState {

    /**
     * No synchronization; any sharing across threads must be guarded by the caller.
     */
    public int count;

}
