package unnamed;

import java.util.concurrent.Future;

/**
 * A scheduled retry or hedge (replacement for grpc-core's package-private
 * RetriableStream.FutureCanceller): the future is set once scheduled, and cancelling before that
 * marks it so that it is cancelled as soon as it is set.
 */
public final class FutureHolder {
    public final Object lock;

    public Future future;

    public boolean cancelled;

    public FutureHolder(Object lock) {
        this.lock = lock;
    }

    public void setFuture(Future future) {
        synchronized (lock) {
            if (!cancelled) {
                this.future = future;
                return;
            }
        }
        future.cancel(false);
    }

    public Future markCancelled() {
        cancelled = true;
        return future;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
