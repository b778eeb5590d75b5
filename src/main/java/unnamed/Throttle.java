package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The retry throttle of a channel (replacement for grpc-core's package-private
 * RetriableStream.Throttle): tokens, kept in thousandths; each qualified failure takes one token,
 * each success gives back tokenRatio. Retries stop while half the tokens or fewer are left.
 */
public final class Throttle {
    public final int maxTokens;

    public final int threshold;

    public final int tokenRatio;

    public final AtomicInteger tokenCount = new AtomicInteger();

    public Throttle(float maxTokens, float tokenRatio) {
        this.tokenRatio = (int) (tokenRatio * 1000);
        this.maxTokens = (int) (maxTokens * 1000);
        this.threshold = this.maxTokens / 2;
        tokenCount.set(this.maxTokens);
    }

    /** Takes a token; true while retries are still allowed. */
    public boolean onQualifiedFailure() {
        while (true) {
            int current = tokenCount.get();
            if (current == 0) {
                return false;
            }
            int decremented = Math.max(current - 1000, 0);
            if (tokenCount.compareAndSet(current, decremented)) {
                return decremented > threshold;
            }
        }
    }
}
