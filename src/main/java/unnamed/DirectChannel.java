package unnamed;

/** A connection that TimeoutWatchdog closes when its timeout passes first. */
public interface DirectChannel {
    void onTimeout();
}
