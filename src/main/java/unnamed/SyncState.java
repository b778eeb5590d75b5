package unnamed;

/** State guarded by a SyncStrategy: 0 when free. */
public class SyncState {
    public int state;
}
