package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * Replacement for an obfuscated kotlinx reference (no public name to point at): a is the context of
 * Dispatchers.Default.
 */
public final class bg0 {
    public static final e30 a = new e30(Dispatchers.getDefault());

    private bg0() {
    }
}
