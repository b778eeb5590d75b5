package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread this factory makes is a daemon and so never keeps the process alive, except type 6.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int type;

    public NamedThreadFactory(int type) {
        this.type = type;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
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
            // A plain non-daemon thread with the default thread name.
            case 6:
                return new Thread(runnable);
            case 7:
                thread = new Thread(runnable, "app-io");
                thread.setDaemon(true);
                return thread;
            // The shared counter is incremented once per thread, so each resolver thread gets a
            // distinct numbered name.
            case 8:
                thread = new Thread(runnable, Utils.appendNumber(DnsResolver.threadCounter.incrementAndGet(), "DnsResolver-"));
                thread.setDaemon(true);
                return thread;
            // Any type not listed above ends up here.
            default:
                thread = new Thread(runnable, "update-last-seen");
                thread.setDaemon(true);
                return thread;
        }
    }
}
