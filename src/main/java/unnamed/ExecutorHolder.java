package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds one executor; kind tells how it was made. Kind 29 makes a single worker thread for a
 * service's connect tasks, a daemon thread when the argument is true; any other kind holds the
 * executor it is given.
 */
public final class ExecutorHolder {
    public final int kind;
    public final Object executorService;

    public ExecutorHolder(int kind, Object argument) {
        this.kind = kind;
        if (kind == 29) {
            boolean daemon = (Boolean) argument;
            this.executorService = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "VpnConnect");
                thread.setDaemon(daemon);
                return thread;
            });
        } else {
            this.executorService = argument;
        }
    }

    public final ExecutorService executor() {
        return (ExecutorService) this.executorService;
    }
}
