package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

/**
 * Replacement for the obfuscated continuation-interceptor type (no public name to point at): a
 * context's interceptor, as e30.t hands it out.
 */
public final class f30 {
    public final ContinuationInterceptor interceptor;

    public f30(ContinuationInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
