package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/**
 * Replacement for an obfuscated kotlinx reference (no public name to point at): a is GlobalScope,
 * the scope that blocking runs are children of.
 */
public final class zn0 {
    public static final CoroutineScope a = GlobalScope.INSTANCE;

    private zn0() {
    }
}
