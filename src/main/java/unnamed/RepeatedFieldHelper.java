/*
 * Returns the list stored at a raw field offset in obj. An immutable list is first swapped for a
 * mutable copy, which is written back to that field.
 */
package unnamed;

public final class RepeatedFieldHelper {
    public static RandomAccessList2 ensureMutable(long j, Object obj) {
        int i;
        RandomAccessList2 repeatedValue = (RandomAccessList2) UnsafeAccess.getObject(j, obj);
        if (!((ProtoArrayList) repeatedValue).mutable) {
            ProtoArrayList list = (ProtoArrayList) repeatedValue;
            int size = list.size;
            // An empty list gets capacity 10, and a list of size 4 is copied with capacity 8.
            if (size == 0) {
                i = 10;
            } else {
                i = size * 2;
            }
            repeatedValue = list.copyWithCapacity(i);
            UnsafeAccess.putObject(j, obj, repeatedValue);
        }
        return repeatedValue;
    }
}
