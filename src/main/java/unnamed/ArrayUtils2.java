/*
 * Static helpers for arrays: first and last element, bounds-checked lookup, string joining, range
 * copies, slicing, concatenation, filling, and conversion to lists and sets. Several methods take
 * an int bit mask in which each set bit replaces one argument with a fixed value before the real
 * work runs. deepEquals compares nested arrays by content, recursing into Object[] elements and
 * dispatching primitive arrays to Arrays.equals. No method keeps state between calls.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class ArrayUtils2 extends AbstractCodec {
    /**
     * Throws NoSuchElementException on an empty array rather than letting the index become -1.
     */
    public static long lastLong(long[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[array.length - 1];
    }

    public static long firstLong(long[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    /**
     * Returns null both for an out-of-range index, including negative ones, and for a stored null,
     * so callers cannot tell the two apart.
     */
    public static Object getOrNull(int index, Object[] array) {
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        return null;
    }

    /**
     * Each flag bit overrides one argument: 1 forces ", " as separator, 2 drops the "[" prefix, 4
     * drops the "]" postfix, 8 removes the 32-element limit, and 32 discards the transform so
     * bytes print as signed decimals. Example: {1, 2, 3} with flags 1 gives "[1, 2, 3]".
     */
    public static String joinToString(byte[] bytes, String separator, TaskDispatcher2 transform, int flags) throws IOException {
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        String prefix = (flags & 2) != 0 ? "" : "[";
        if ((flags & 4) == 0) {
            postfix = "]";
        }
        int limit;
        if ((flags & 8) != 0) {
            limit = -1;
        } else {
            limit = 32;
        }
        if ((flags & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        for (byte element : bytes) {
            // The separator is appended before the limit check, so a truncated result ends with a
            // separator then "...": 40 bytes under limit 32 print 32 values, a separator and
            // "...".
            count++;
            if (count > 1) {
                sb.append(separator);
            }
            if (limit >= 0 && count > limit) {
                break;
            }
            // Without a transform, bytes print as signed ints, so (byte) 0xFF shows as -1.
            if (transform != null) {
                sb.append((CharSequence) transform.apply(Byte.valueOf(element)));
            } else {
                sb.append((CharSequence) String.valueOf((int) element));
            }
        }
        if (limit >= 0 && count > limit) {
            sb.append((CharSequence) "...");
        }
        sb.append(postfix);
        return sb.toString();
    }

    /**
     * Mask bit 2 forces destinationOffset to 0, bit 4 starts at index 0, bit 8 copies to the end
     * of source. Example: a 10-byte source with mask 4|8 copies all 10 bytes to destinationOffset.
     */
    public static void copyBytesWithDefaults(byte[] source, byte[] destination, int destinationOffset, int fromIndex, int toIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        int start = (mask & 4) != 0 ? 0 : fromIndex;
        if ((mask & 8) != 0) {
            toIndex = source.length;
        }
        // Copies toIndex - start bytes; System.arraycopy throws if the range runs past either
        // array.
        System.arraycopy(source, start, destination, destinationOffset, toIndex - start);
    }

    public static void copyIntRange(int dstStart, int[] src, int srcStart, int srcEnd, int[] dst) {
        System.arraycopy(src, srcStart, dst, dstStart, srcEnd - srcStart);
    }

    public static void copyObjectRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Always writes at destination index 0; mask bits 4 and 8 select the start and end of source
     * as in copyBytesWithDefaults.
     */
    public static void copyObjectRangeWithDefaults(int startIndex, int endIndex, int mask, Object[] source, Object[] destination) {
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        System.arraycopy(source, startIndex, destination, 0, endIndex - startIndex);
    }

    public static byte[] sliceBytes(byte[] bytes, int start, int end) {
        // Arrays.copyOfRange alone would zero-pad when end exceeds the length, so end is checked
        // against bytes.length first.
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(end, bytes.length);
        return Arrays.copyOfRange(bytes, start, end);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        int length = first.length;
        // Arrays.copyOf zero-pads first to the combined length, and the tail is then overwritten
        // with second; lengths 3 and 2 give a 5-byte result.
        byte[] combined = Arrays.copyOf(first, second.length + length);
        System.arraycopy(second, 0, combined, length, second.length);
        return combined;
    }

    public static void fillZero(byte[] bytes) {
        Arrays.fill(bytes, 0, bytes.length, (byte) 0);
    }

    public static void fillWith(Object[] array, Object obj) {
        Arrays.fill(array, 0, array.length, obj);
    }

    public static ArrayList filterNotNull(Object[] array) {
        ArrayList value = new ArrayList();
        for (Object obj : array) {
            if (obj != null) {
                value.add(obj);
            }
        }
        return value;
    }

    /**
     * Arrays with two or more elements are copied before wrapping, so later writes to the caller's
     * array do not show in the returned fixed-size list; zero and one element use shared immutable
     * lists.
     */
    public static List asList(Object[] array) {
        int length = array.length;
        if (length != 0) {
            if (length != 1) {
                return Arrays.asList(Arrays.copyOf(array, array.length));
            }
            return Collections.singletonList(array[0]);
        }
        return kotlin.collections.EmptyList.INSTANCE;
    }

    public static Set toSet(Object[] array) {
        int length = array.length;
        if (length != 0) {
            if (length != 1) {
                // Pre-sized from the element count so inserts need no rehash; insertion order is
                // kept and duplicates collapse to their first occurrence.
                LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(array.length));
                for (Object obj : array) {
                    linkedHashSet.add(obj);
                }
                return linkedHashSet;
            }
            return Collections.singleton(array[0]);
        }
        return kotlin.collections.EmptySet.INSTANCE;
    }

    public static boolean deepEquals(Object[] first, Object[] second) {
        // The same reference, including two null arrays, is equal without looking at the elements.
        if (first != second) {
            if (first.length != second.length) {
                return false;
            }
            int length = first.length;
            for (int i = 0; i < length; i++) {
                Object obj = first[i];
                Object other = second[i];
                // Identical element references, including two nulls, skip the type checks.
                if (obj != other) {
                    if (obj == null || other == null) {
                        return false;
                    }
                    if ((obj instanceof Object[]) && (other instanceof Object[])) {
                        if (!deepEquals((Object[]) obj, (Object[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof byte[]) && (other instanceof byte[])) {
                        if (!Arrays.equals((byte[]) obj, (byte[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof short[]) && (other instanceof short[])) {
                        if (!Arrays.equals((short[]) obj, (short[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof int[]) && (other instanceof int[])) {
                        if (!Arrays.equals((int[]) obj, (int[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof long[]) && (other instanceof long[])) {
                        if (!Arrays.equals((long[]) obj, (long[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof float[]) && (other instanceof float[])) {
                        if (!Arrays.equals((float[]) obj, (float[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof double[]) && (other instanceof double[])) {
                        if (!Arrays.equals((double[]) obj, (double[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof char[]) && (other instanceof char[])) {
                        if (!Arrays.equals((char[]) obj, (char[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof boolean[]) && (other instanceof boolean[])) {
                        if (!Arrays.equals((boolean[]) obj, (boolean[]) other)) {
                            return false;
                        }
                    } else if ((obj instanceof kotlin.UByteArray) && (other instanceof kotlin.UByteArray)) {
                        if (!new ArrayList((java.util.Collection) obj).equals(new ArrayList((java.util.Collection) other))) {
                            return false;
                        }
                    } else if ((obj instanceof kotlin.UShortArray) && (other instanceof kotlin.UShortArray)) {
                        if (!new ArrayList((java.util.Collection) obj).equals(new ArrayList((java.util.Collection) other))) {
                            return false;
                        }
                    } else if ((obj instanceof kotlin.UIntArray) && (other instanceof kotlin.UIntArray)) {
                        if (!new ArrayList((java.util.Collection) obj).equals(new ArrayList((java.util.Collection) other))) {
                            return false;
                        }
                    } else if ((obj instanceof kotlin.ULongArray) && (other instanceof kotlin.ULongArray)) {
                        if (!new ArrayList((java.util.Collection) obj).equals(new ArrayList((java.util.Collection) other))) {
                            return false;
                        }
                    } else if (!obj.equals(other)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
