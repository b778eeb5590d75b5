package unnamed;

/** Data read at a version; a newer version replaces it. */
public final class ProgressState extends StateSnapshot {
    public final int hashCode;

    public ProgressState(Object value, int hashCode, int version) {
        super(value, version);
        this.hashCode = hashCode;
    }
}
