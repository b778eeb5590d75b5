package unnamed;

import java.io.Flushable;
import java.io.IOException;

/** A flush run off the caller's thread (SwitchRunnable case 6 runs it): target is flushed. */
public final class AsyncFlusher {
    public final Flushable target;

    public AsyncFlusher(Flushable target) {
        this.target = target;
    }

    public static void flush(AsyncFlusher flusher) throws IOException {
        flusher.target.flush();
    }
}
