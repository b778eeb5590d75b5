/*
 * Non-blocking lock on a SyncState: tryAcquire succeeds only when state is 0 and marks it -1, and
 * release resets it to 0. Both steps run under the state object's monitor.
 */
package unnamed;

public final class StateSynchronizer extends SyncStrategy {
    @Override // unnamed.SyncStrategy
    public final boolean tryAcquire(SyncState arg) {
        synchronized (arg) {
            int current = arg.state;
            if (current != 0) {
                return false;
            }
            arg.state = -1;
            return true;
        }
    }

    @Override // unnamed.SyncStrategy
    public final void release(SyncState arg) {
        synchronized (arg) {
            arg.state = 0;
        }
    }
}
