package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Replacement for kotlinx's internal EventLoop (no public name to point at): tasks dispatched to it
 * are queued and run by K on the thread that drives it; I and C count the runs that use it.
 */
public class dq0 extends CoroutineDispatcher {
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile Thread thread;
    private long useCount;

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        Thread owner = thread;
        if (owner != null) {
            LockSupport.unpark(owner);
        }
    }

    public final void I(boolean unconfined) {
        useCount++;
        thread = Thread.currentThread();
    }

    public final void C(boolean unconfined) {
        useCount--;
    }

    /**
     * Runs one queued task; answers 0 while more wait, or Long.MAX_VALUE to park until the next
     * dispatch.
     */
    public final long K() {
        Runnable task = queue.poll();
        if (task != null) {
            task.run();
        }
        return queue.isEmpty() ? Long.MAX_VALUE : 0L;
    }
}
