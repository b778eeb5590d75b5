package unnamed;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Replacement for the obfuscated cancellation handler of ListenableFuture.await (no public name to
 * point at): when the waiting coroutine is cancelled, cancels the future it waits on.
 */
public final class s80 implements Function1 {
    private final int kind;
    private final Object future;

    public s80(int kind, Object future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public Object invoke(Object cause) {
        ((Future) future).cancel(false);
        return Unit.INSTANCE;
    }
}
