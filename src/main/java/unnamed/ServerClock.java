package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * How far the server's clock is from this device's, in milliseconds, as learned from the issued
 * time of the last verified backend reply; synced tells whether any reply has set it yet.
 */
public final class ServerClock {
    public static final AtomicLong offsetMillis = new AtomicLong();
    public static final AtomicBoolean synced = new AtomicBoolean();

    private ServerClock() {
    }
}
