package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

/**
 * Replacement for kotlinx's private BlockingCoroutine (no public name to point at): a coroutine the
 * calling thread waits for. G is its state, an x91 until it completes, then its result or a dv;
 * completing on another thread unparks the waiting one.
 */
public final class cm extends AbstractCoroutine {
    private static final x91 RUNNING = new x91() {
        @Override
        public Object b() {
            return null;
        }

        @Override
        public boolean c() {
            return true;
        }
    };

    private final Thread blockedThread;
    public final dq0 e;
    private volatile Object outcome = RUNNING;

    public cm(e30 context, Thread blockedThread, dq0 eventLoop) {
        super(context.context, true, true);
        this.blockedThread = blockedThread;
        this.e = eventLoop;
    }

    public Object G() {
        return outcome;
    }

    /**
     * Starts block with receiver; start is the CoroutineStart's ordinal plus one.
     */
    public void d0(int start, Object receiver, zz0 block) {
        start(CoroutineStart.values()[start - 1], receiver, block);
    }

    public void p(Throwable cause) {
        cancelCoroutine(cause);
    }

    @Override
    protected void onCompleted(Object value) {
        outcome = value;
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        outcome = new dv(cause);
    }

    @Override
    protected void afterCompletion(Object state) {
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }
}
