package unnamed;

import java.util.Collection;

/**
 * Replacement for an obfuscated Kotlin-stdlib collection function (no public name to point at): A
 * adds every item of the source to the destination (addAll).
 */
public final class eu {
    private eu() {
    }

    public static boolean A(Iterable source, Collection destination) {
        return kotlin.collections.CollectionsKt.addAll(destination, source);
    }
}
