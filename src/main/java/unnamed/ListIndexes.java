package unnamed;

import java.util.List;

/**
 * Index arithmetic of reversed list views.
 */
public final class ListIndexes {
    private ListIndexes() {
    }

    /**
     * The source index of element index of a reversed view: the last index maps to 0.
     */
    public static int mapIndex(List view, int index) {
        int lastIndex = view.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }
}
