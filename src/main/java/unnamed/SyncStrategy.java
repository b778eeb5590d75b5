package unnamed;

/** Acquires and releases a SyncState (see StateSynchronizer). */
public abstract class SyncStrategy {
    public abstract boolean tryAcquire(SyncState state);

    public abstract void release(SyncState state);
}
