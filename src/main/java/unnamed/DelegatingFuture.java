/*
 * Wraps another ListenableFuture and passes every call through unchanged, so it completes,
 * cancels, reports status and prints exactly as the wrapped future does.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingFuture implements com.google.common.util.concurrent.ListenableFuture {
    public final com.google.common.util.concurrent.ListenableFuture delegate;

    public DelegatingFuture(com.google.common.util.concurrent.ListenableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Whether cancellation succeeds, and which listeners are told, is decided entirely by the
        // wrapped future.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Blocks until the wrapped future completes; its result or its ExecutionException comes
        // back as is.
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Any timeout is measured by the wrapped future, so the same TimeoutException is seen
        // here.
        return delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
