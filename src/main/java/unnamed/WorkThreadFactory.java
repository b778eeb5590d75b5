/*
 * Creates threads named by a fixed prefix and a counter that starts at 1, such as "WM.task-1" and
 * then "WM.task-2".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount;
    public final boolean useWmPrefix;

    public WorkThreadFactory(boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable r) {
        String prefix = this.useWmPrefix ? "WM.task-" : "androidx.work-";
        // incrementAndGet is atomic, so threads created at the same time still get distinct
        // numbers.
        return new Thread(r, prefix + this.threadCount.incrementAndGet());
    }
}
