package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Replacement for an obfuscated Kotlin coroutine intrinsic (no public name to point at): o is
 * Continuation.intercepted().
 */
public final class xw1 {
    private xw1() {
    }

    public static Continuation o(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
