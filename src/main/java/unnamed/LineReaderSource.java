package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;

/**
 * Hands out the items of a source one at a time, null at its end: kind 2 the lines of a
 * BufferedReader, kind 4 the elements of an Iterator.
 */
public final class LineReaderSource {
    public final int kind;
    public final Object source;

    public LineReaderSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public Object next() {
        if (kind == 4) {
            Iterator iterator = (Iterator) source;
            return iterator.hasNext() ? iterator.next() : null;
        }
        try {
            return ((BufferedReader) source).readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
