/*
 * An Iterable whose iterator method is declared again on the type itself.
 */
package unnamed;

import java.util.Iterator;

public interface IterableSource extends Iterable {
    Iterator iterator();
}
