/*
 * Comparator whose ordering is chosen by sortKey. Files can be ordered newest-modified first, by
 * name descending, or by a fixed-length name prefix. Byte arrays are ordered by length and then by
 * content. Any other key orders KeyHolder keys naturally.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator implements Comparator {

    public final int sortKey;

    public MultiComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (sortKey) {
            // The arguments are swapped in cases 0 and 1, so later times and larger names sort
            // first.
            case 0:  return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
            case 1:  return ((File) second).getName().compareTo(((File) first).getName());
            case 2:
                String firstName  = ((File) first).getName();
                String secondName = ((File) second).getName();
                // A name shorter than FileNames.prefixLength makes substring throw here.
                return firstName.substring(0, FileNames.prefixLength).compareTo(secondName.substring(0, FileNames.prefixLength));
            case 3:
                byte[] a = (byte[]) first;
                byte[] b = (byte[]) second;
                if (a.length != b.length) {
                    return a.length - b.length;
                }
                for (int i = 0; i < a.length; i++) {
                    byte ab = a[i];
                    byte bb = b[i];
                    if (ab != bb) {
                        // Bytes compare as signed values, so 0x80 (-128) sorts before 0x7F (127).
                        return ab - bb;
                    }
                }
                return 0;
            default:
                KeyHolder firstHolder  = (KeyHolder) first;
                KeyHolder secondHolder = (KeyHolder) second;
                return firstHolder.key.compareTo(secondHolder.key);
        }
    }
}
