package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's collection functions (CollectionsKt) as the app's code names them. */
public final class CollectionJoiner {

    private CollectionJoiner() {
    }

    /** A list copy of the elements. */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** A list copy of the collection, safe to iterate while the original changes under a lock. */
    public static List copyOf(Collection collection) {
        return CollectionsKt.toList(collection);
    }

    /** The elements sorted by the comparator, as a new list. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** The first element, or null when there is none. */
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Kotlin's joinToString with its defaults: a null separator, prefix or postfix is ", ", "", ""
     * and no transform writes each element's string; the mask (the bits of the arguments left to
     * their defaults) is already applied through the nulls.
     */
    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** The elements as an Iterable: an Iterable as it is, a Sequence or an array viewed as one. */
    public static Iterable toIterable(Object items) {
        if (items instanceof Iterable) {
            return (Iterable) items;
        }
        if (items instanceof Sequence) {
            return SequencesKt.asIterable((Sequence) items);
        }
        return ArraysKt.asIterable((Object[]) items);
    }
}
