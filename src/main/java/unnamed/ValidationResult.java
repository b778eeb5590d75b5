package unnamed;

/** What a BHTTP path check found: the pipeline depth the path carries and the echo's round trip. */
public final class ValidationResult {
    public final int depth;
    public final long rttMillis;

    public ValidationResult(int depth, long rttMillis) {
        this.depth = depth;
        this.rttMillis = rttMillis;
    }

    @Override
    public String toString() {
        return "ValidationResult(depth=" + depth + ", rttMillis=" + rttMillis + ")";
    }
}
