/*
 * A ReverseList marked RandomAccess that adds no behavior of its own.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends ReverseList implements RandomAccess {
    public RandomAccessList(List list) {
        super(list);
    }
}
