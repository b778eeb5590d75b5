package unnamed;

/** A connection's state at one moment: its status. */
public final class Snapshot {
    public final Object status;

    public Snapshot(Object status) {
        this.status = status;
    }
}
