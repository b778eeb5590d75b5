package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Replacement for obfuscated Kotlin-stdlib collection functions (no public name to point at): J is
 * joinToString with its limit and truncation left at their defaults.
 */
public final class xt {
    private xt() {
    }

    public static String J(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
