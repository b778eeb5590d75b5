/*
 * Holds a retry policy's values as given, without checking them; RetriableCall starts its
 * nextBackoffNanos at initialBackoffNanos, or at 0 when it has no policy.
 */
package unnamed;

import java.util.Set;

import io.grpc.Status;

/**
 * A method's retry policy from the service config (replacement for grpc-core's package-private
 * RetryPolicy).
 */
public final class RetryPolicy {
    public final int maxAttempts;

    public final long initialBackoffNanos;

    public final long maxBackoffNanos;

    public final double backoffMultiplier;

    /**
     * The status codes whose failures may be retried; the constructor keeps the set it was given.
     */
    public final Set<Status.Code> retryableCodes;

    public RetryPolicy(int maxAttempts, long initialBackoffNanos, long maxBackoffNanos, double backoffMultiplier,
            Set<Status.Code> retryableCodes) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffNanos = initialBackoffNanos;
        this.maxBackoffNanos = maxBackoffNanos;
        this.backoffMultiplier = backoffMultiplier;
        this.retryableCodes = retryableCodes;
    }
}
