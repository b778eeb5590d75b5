package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

/** The items of a LineReaderSource as a sequence, read as they are iterated (once). */
public final class LineSequence implements Sequence {
    public final LineReaderSource source;

    public LineSequence(LineReaderSource source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            Object next;
            boolean done;

            @Override
            public boolean hasNext() {
                if (next == null && !done) {
                    next = source.next();
                    done = next == null;
                }
                return next != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object item = next;
                next = null;
                return item;
            }
        };
    }
}
