/*
 * Decompresses bytes from a buffered source into a caller's buffer with a java.util.zip Inflater,
 * one segment at a time. read gives the inflater the source's head segment and writes inflated
 * bytes into the sink's writable segment. It then skips from the source exactly what the inflater
 * consumed, and pendingBytes records how much input the inflater still holds. close ends the
 * inflater and closes the source, once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public final Inflater inflater;
    public final BufferedSource source;
    /**
     * Bytes of the source's head segment that have been given to the inflater but not yet skipped
     * from the source.
     */
    public int pendingBytes;
    public boolean closed;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final long read(long byteCount, Buffer sink) {
        try {
            if (byteCount < 0) {
                Errors.requireFailed(Messages.format(byteCount, "byteCount < 0: "));
                return 0L;
            }
            if (this.closed) {
                Errors.checkFailed("closed");
                return 0L;
            }
            while (true) {
                long remainingBytes = 0;
                BufferedSource bufferedSource = this.source;
                if (byteCount != 0) {
                    Inflater inflater2 = this.inflater;
                    try {
                        Segment writableSegment = sink.writableSegment(1);
                        // At most one segment is filled per pass: with a segment limit of 8000 and
                        // a byteCount of 1000, min is 8192 - 8000 = 192.
                        int min = (int) Math.min(byteCount, 8192 - writableSegment.limit);
                        // New input is offered only when the inflater has used up its previous
                        // input, so the same bytes are never handed over twice.
                        if (inflater2.needsInput() && !bufferedSource.exhausted()) {
                            Segment segment = bufferedSource.buffer.head;
                            this.pendingBytes = segment.limit - segment.pos;
                            inflater2.setInput(segment.data, segment.pos, this.pendingBytes);
                        }
                        int inflate = inflater2.inflate(writableSegment.data, writableSegment.limit, min);
                        int i = this.pendingBytes;
                        if (i != 0) {
                            // Consumed input is what was pending minus what the inflater still
                            // holds: 100 pending with 30 remaining skips 70 from the source and
                            // leaves 30 pending, which keeps the source in step with the inflater.
                            int remaining = i - inflater2.getRemaining();
                            this.pendingBytes -= remaining;
                            bufferedSource.skip(remaining);
                        }
                        if (inflate > 0) {
                            writableSegment.limit += inflate;
                            sink.size = sink.size + inflate;
                            remainingBytes = inflate;
                        } else if (writableSegment.pos == writableSegment.limit) {
                            sink.head = writableSegment.pop();
                            SegmentPool.recycle(writableSegment);
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                }
                if (remainingBytes > 0) {
                    return remainingBytes;
                }
                // With no output yet and a stream that is unfinished and needs no dictionary, the
                // loop asks for more input and fails with EOFException if the source has run dry;
                // otherwise it reports end of stream with -1.
                if (!this.inflater.finished() && !this.inflater.needsDictionary()) {
                    if (bufferedSource.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                    continue;
                }
                return -1L;
            }
        } catch (Throwable th) {
            // Any Throwable, including the wrapped IOException, leaves read unchanged, without
            // read having to declare a checked exception.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // The inflater is ended before closed is set, and the source is closed last; a second call
        // returns at once.
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
