package unnamed;

/** A read that failed at a version; the next state replaces it. */
public final class FailureState extends StateSnapshot {
    public final Throwable error;

    public FailureState(Throwable error, int version) {
        super(null, version);
        this.error = error;
    }
}
