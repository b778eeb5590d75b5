package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** List helpers of the Kotlin library, under the names the callers use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, else the given default (for presizing a list). */
    public static int collectionSizeOrDefault(Iterable<?> items, int fallback) {
        return items instanceof Collection ? ((Collection<?>) items).size() : fallback;
    }

    public static <T> List<T> toList(Sequence<? extends T> items) {
        return SequencesKt.toList(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
