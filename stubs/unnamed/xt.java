package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Replacement for obfuscated Kotlin-stdlib collection functions (no public name to point at): J is
 * joinToString with its limit and truncation left at their defaults; C is drop and E first.
 */
public final class xt {
    private xt() {
    }

    /** C is drop: the items after the first count. */
    public static java.util.List C(Iterable items, int count) {
        return kotlin.collections.CollectionsKt.drop(items, count);
    }

    /** E is first: the first item; an empty list throws NoSuchElementException. */
    public static Object E(Iterable items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    public static String J(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
