package unnamed;

/** Whether a failed attempt is retried, and after how long. */
public final class RetryPlan {
    public final long backoffNanos;

    public final boolean shouldRetry;

    public RetryPlan(long backoffNanos, boolean shouldRetry) {
        this.backoffNanos = backoffNanos;
        this.shouldRetry = shouldRetry;
    }
}
