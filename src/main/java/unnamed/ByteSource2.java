/*
 * Base for closeable byte sources that fill a caller's array on read.
 */
package unnamed;

import java.io.Closeable;

public abstract class ByteSource2 implements Closeable {
    public boolean closed;
    public int limit;
    public int position;

    public abstract int read(int off, int len, byte[] out);
}
