package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the latest Snapshot of a connection; StateActionRunner case 20 reads the status of the one
 * held now.
 */
public final class SnapshotHolder {
    public final AtomicReference<Snapshot> reference;

    public SnapshotHolder(Snapshot initial) {
        this.reference = new AtomicReference<>(initial);
    }
}
