package unnamed;

import java.util.Set;

import io.grpc.Status;

/**
 * A method's hedging policy from the service config (replacement for grpc-core's package-private
 * HedgingPolicy).
 */
public final class HedgingPolicy {
    public final int maxAttempts;

    public final long hedgingDelayNanos;

    public final Set<Status.Code> nonFatalCodes;

    public HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set<Status.Code> nonFatalCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        this.nonFatalCodes = nonFatalCodes;
    }
}
