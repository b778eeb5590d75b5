/*
 * Creates threads in one of two modes, fixed by the constructor. With a name, it hands a wrapped
 * runnable to the platform's default factory and then renames the thread. With a type, it builds a
 * plain Thread whose name a switch picks. newThread chooses the mode only by whether threadName is
 * null.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Made with a name, every thread gets the same name, so the name does not tell threads of one pool
 * apart. Made with a type, every thread is a daemon and so never keeps the process alive, except
 * type 6.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.delegate = Executors.defaultThreadFactory();
        this.threadName = threadName;
        // -1 matches no case, so if this constructor is given a null name, newThread falls to the
        // default branch and names threads "update-last-seen".
        this.type = -1;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (this.threadName == null) {
            return newTypedThread(runnable);
        }
        WrappedRunnable wrapped = new WrappedRunnable(runnable, 3);
        Thread thread = this.delegate.newThread(wrapped);
        // Replaces the pool-style name that the default factory gave the thread.
        thread.setName(this.threadName);
        return thread;
    }

    public final int type;

    public NamedThreadFactory(int type) {
        this.delegate = null;
        this.threadName = null;
        this.type = type;
    }

    private Thread newTypedThread(Runnable runnable) {
        Thread thread;
        switch (this.type) {
            case 0:
                thread = new Thread(runnable, "BhttpDownload-Worker");
                thread.setDaemon(true);
                return thread;
            case 1:
                thread = new Thread(runnable, "BhttpDownload-Ack");
                thread.setDaemon(true);
                return thread;
            case 2:
                thread = new Thread(runnable, "BhttpUpload-Worker");
                thread.setDaemon(true);
                return thread;
            case 3:
                thread = new Thread(runnable, "netbridge-session");
                thread.setDaemon(true);
                return thread;
            case 4:
                thread = new Thread(runnable, "ProxyConnection-Worker");
                thread.setDaemon(true);
                return thread;
            case 5:
                thread = new Thread(runnable, "NetBridgeVpnService");
                thread.setDaemon(true);
                return thread;
            case 6:
                // The thread gets the JVM's default Thread-N name and inherits daemon status from
                // the thread that calls newThread.
                return new Thread(runnable);
            case 7:
                thread = new Thread(runnable, "app-io");
                thread.setDaemon(true);
                return thread;
            case 8:
                // counter is incremented before it is used, so the first thread gets 1, and the
                // count is shared by every type-8 factory.
                thread = new Thread(runnable, Utils.appendNumber(DnsResolver.counter.incrementAndGet(), "DnsResolver-"));
                thread.setDaemon(true);
                return thread;
            default:
                thread = new Thread(runnable, "update-last-seen");
                thread.setDaemon(true);
                return thread;
        }
    }
}
