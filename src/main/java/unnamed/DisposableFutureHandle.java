/*
 * Adapts a ScheduledFuture to a coroutine DisposableHandle; disposing cancels the future without
 * interrupting it if it is already running.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

final public class DisposableFutureHandle implements kotlinx.coroutines.DisposableHandle {
    public final ScheduledFuture future;

    public DisposableFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + future + ']';
    }
}
