package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Replacement for the obfuscated kotlinx CancellableContinuationImpl (the library keeps it
 * internal): [x] is invokeOnCancellation and [u] getResult, which suspends until it is resumed.
 */
public final class gp extends CancellableContinuationImpl {
    public gp(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public void x(Function1 handler) {
        invokeOnCancellation(handler);
    }

    public Object u() {
        return getResult();
    }
}
