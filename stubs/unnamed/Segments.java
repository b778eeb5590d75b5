package unnamed;

import java.lang.reflect.Field;

/**
 * Stand-in for kotlinx-coroutines' private CLOSED marker of its segment lists (SegmentOrClosed):
 * the library's own symbol, read by reflection, so a comparison with a value that the library
 * stored matches.
 */
public final class Segments {
    public static final Object SENTINEL = closed();

    private Segments() {
    }

    private static Object closed() {
        try {
            Field field = Class.forName("kotlinx.coroutines.internal.ConcurrentLinkedListKt").getDeclaredField("CLOSED");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
