/*
 * A one-shot result holder: complete, fail and cancel each take the monitor, check isDone, record
 * their outcome and count the latch down, so only the first of them takes effect and later calls
 * return false. Both get methods wait on the latch, then result turns the outcome into the value,
 * a CancellationException or an ExecutionException wrapping the failure.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed from outside: the first value, failure or cancel given wins. */
public final class ResultFuture extends FutureBase implements Future {
    /**
     * Stays at 1 until an outcome is recorded; isDone reads zero without the lock.
     */
    private final CountDownLatch done = new CountDownLatch(1);

    private Object value;

    private Throwable error;

    private boolean cancelled;

    @Override
    public synchronized boolean complete(Object value) {
        if (isDone()) {
            return false;
        }
        // Stored before the latch opens, so a thread released from await sees it.
        this.value = value;
        done.countDown();
        return true;
    }

    @Override
    public synchronized boolean fail(Throwable error) {
        if (isDone()) {
            return false;
        }
        this.error = error;
        done.countDown();
        return true;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        cancelled = true;
        done.countDown();
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // False means the time ran out before any outcome.
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private synchronized Object result() throws ExecutionException {
        // Cancellation is checked first; a completion with null returns null.
        if (cancelled) {
            throw new java.util.concurrent.CancellationException();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
