package unnamed;

import androidx.collection.LongSparseArray;

import java.lang.reflect.Field;

/**
 * Replacement for the collection library's LongSparseArray members that Java can't name (its
 * values array and garbage flag are synthetic in the class file, its DELETED marker private):
 * reads and sets them by reflection.
 */
public final class LongSparseArrayFields {
    private LongSparseArrayFields() {
    }

    /** The marker that the library puts in a removed slot (its private DELETED). */
    public static Object deleted() {
        try {
            Field field = Class.forName("androidx.collection.LongSparseArrayKt").getDeclaredField("DELETED");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The array's value slots, the array itself (writes to it change the LongSparseArray). */
    public static Object[] values(LongSparseArray array) {
        return (Object[]) get(array, "values");
    }

    /** Marks the array as holding removed slots, so it compacts itself before its next read. */
    public static void setGarbage(LongSparseArray array) {
        try {
            field("garbage").setBoolean(array, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(LongSparseArray array, String name) {
        try {
            return field(name).get(array);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = LongSparseArray.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
