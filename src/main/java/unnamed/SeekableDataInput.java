/*
 * Byte-ordered input that can seek to absolute offsets. It marks the stream start once and resets
 * to that mark when it needs to move backwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInput extends ByteOrderedDataInput {
    public SeekableDataInput(InputStream inputStream) {
        super(inputStream);
        if (inputStream.markSupported()) {
            // A mark limit of Integer.MAX_VALUE keeps the start reachable however far reading
            // goes.
            stream.mark(Integer.MAX_VALUE);
            return;
        }
        // Streams without mark/reset are rejected because seekTo relies on reset.
        IntrinsicsJvm.throwIllegalArgument("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        throw null;
    }

    public SeekableDataInput(byte[] bytes) {
        super(bytes);
        stream.mark(Integer.MAX_VALUE);
    }

    // Seeking backwards rewinds to the marked start, then the remaining distance is skipped.
    public final void seekTo(long offset) throws IOException {
        int current = this.position;
        long remaining;
        // For example, at position 10, seekTo(4) resets to 0 and skips 4 bytes, while seekTo(15)
        // skips 5 bytes forward.
        if (((long) current) > offset) {
            this.position = 0;
            this.stream.reset();
            remaining = offset;
        } else {
            remaining = offset - ((long) current);
        }
        skipFully((int) remaining);
    }
}
