/*
 * ArrayDeque base whose subclasses must supply their own add behaviour.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectDeque extends ArrayDeque {
    @Override
    public abstract boolean add(Object obj);
}
