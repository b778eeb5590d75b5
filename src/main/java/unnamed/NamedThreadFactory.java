package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Every thread gets the same name, so the name does not tell threads of one pool apart.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.delegate = Executors.defaultThreadFactory();
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The task is wrapped before the default factory creates the thread.
        WrappedRunnable wrapped = new WrappedRunnable(runnable, 3);
        Thread thread = this.delegate.newThread(wrapped);
        thread.setName(this.threadName);
        return thread;
    }
}
