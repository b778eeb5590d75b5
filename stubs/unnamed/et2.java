package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * Replacement for obfuscated coroutine-context keys (no public name to point at): c_2 is the
 * continuation interceptor's key.
 */
public final class et2 {
    public static final CoroutineContext.Key c_2 = ContinuationInterceptor.Key;

    private et2() {
    }
}
