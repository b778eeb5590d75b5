/*
 * A single-method contract for a source that hands out a raw Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
