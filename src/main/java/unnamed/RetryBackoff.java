package unnamed;

/** How long to wait before the next reconnect attempt; each call gives the next, longer delay. */
public interface RetryBackoff {
    long nextBackoffNanos();
}
