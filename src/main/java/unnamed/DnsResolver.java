/*
 * Runs a host lookup as a task on a thread pool shared by every instance and waits for it at most
 * timeoutMillis. Resolve turns a timeout, an interruption, a task error or an empty result into an
 * UnknownHostException, thrown unchecked through sneakyThrow.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class DnsResolver {
    public static final AtomicInteger counter = new AtomicInteger();
    /**
     * Static, so all instances share these four threads, and lookups queue once all four are busy.
     */
    public static final ExecutorService sharedExecutor = Executors.newFixedThreadPool(4, new NamedThreadFactory(8));
    public final ExecutorService executor;
    public final Function1 resolverConfig;
    public final int timeoutMillis;

    public DnsResolver(Function1 resolverConfig, int timeoutMillis) {
        this.resolverConfig = resolverConfig;
        this.timeoutMillis = timeoutMillis;
        this.executor = sharedExecutor;
        // Zero or a negative timeout fails here, after the fields are already set.
        if (!(timeoutMillis > 0)) {
            hx2.e("Failed requirement.");
            throw null;
        }
    }

    public final List resolve(String hostname) {
        Future future = this.executor.submit(new TaskCallable(2, this, hostname));
        try {
            // Blocks at most timeoutMillis; for example, 500 waits up to half a second.
            Collection collection = (Collection) future.get((long) this.timeoutMillis, TimeUnit.MILLISECONDS);
            if (!collection.isEmpty()) {
                return (List) collection;
            }
            // An empty result counts as a failure, so callers never receive an empty list.
            throw sneakyThrow(new UnknownHostException("No address associated with hostname: ".concat(hostname)));
        } catch (TimeoutException e) {
            // Interrupts the pool thread rather than leaving the abandoned lookup running unasked.
            future.cancel(true);
            UnknownHostException unknownHostException = new UnknownHostException("DNS lookup timed out after " + this.timeoutMillis + "ms: " + hostname);
            unknownHostException.initCause(e);
            throw sneakyThrow(unknownHostException);
        } catch (InterruptedException e2) {
            future.cancel(true);
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
            UnknownHostException unknownHostException2 = new UnknownHostException("DNS lookup interrupted: ".concat(hostname));
            unknownHostException2.initCause(e2);
            throw sneakyThrow(unknownHostException2);
        } catch (ExecutionException e3) {
            Throwable error = e3;
            // Unwraps the task's own exception; for example, an IOException with no message
            // becomes "Unable to resolve host: " plus the hostname.
            Throwable cause = error.getCause();
            if (cause != null) {
                error = cause;
            }
            if (error instanceof UnknownHostException) {
                throw sneakyThrow(error);
            }
            String message = error.getMessage();
            UnknownHostException unknownHostException3 = new UnknownHostException(message == null ? "Unable to resolve host: ".concat(hostname) : message);
            unknownHostException3.initCause(error);
            throw sneakyThrow(unknownHostException3);
        }
    }

    // Rethrows a checked exception without declaring it on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so no check runs at runtime.
        throw (T) thrown;
    }
}
