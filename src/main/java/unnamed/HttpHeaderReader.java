/*
 * Collects incoming bytes across calls until the blank line ending an HTTP header block (CR LF CR
 * LF) has been seen. The shared buffer and matchedLength carry state between chunks, and the total
 * is capped at 65536 bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import kotlin.text.Charsets;

public final class HttpHeaderReader {
    public static final byte[] headerTerminator = "\r\n\r\n".getBytes(Charsets.UTF_8);
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * Number of terminator bytes matched so far; kept between calls so a terminator split across
     * two chunks is still found.
     */
    public int matchedLength;

    /**
     * Only the first count bytes of data are read. The cap is checked before anything is written,
     * so an oversize chunk is rejected whole. Once the terminator appears, all buffered bytes are
     * returned, including any that follow it in the same chunk; otherwise the result is null.
     */
    public final byte[] readHeaders(int count, byte[] data) {
        if (count < 0 || count > data.length) {
            throw new IllegalArgumentException("Invalid byte count");
        }
        ByteArrayOutputStream output = this.buffer;
        if (output.size() + count > 65536) {
            throw new IllegalArgumentException("HTTP header is too large");
        }
        boolean complete = false;
        for (int i = 0; i < count; i++) {
            byte b = data[i];
            output.write(b);
            if (!complete) {
                int matched = this.matchedLength;
                byte[] terminator = headerTerminator;
                if (b == terminator[matched]) {
                    this.matchedLength = matched + 1;
                } else {
                    // A mismatched byte that is itself CR restarts the match at 1 instead of 0.
                    this.matchedLength = b == terminator[0] ? 1 : 0;
                }
                if (this.matchedLength == terminator.length) {
                    complete = true;
                }
            }
        }
        if (complete) {
            return output.toByteArray();
        }
        return null;
    }
}
