package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Replacement for the parts of protobuf's CodedOutputStream that its writer adapter
 * (CodedOutputStreamWriter, ComponentHost kind 7) uses: the package-private back reference to that
 * writer, and writing a tag and an unsigned varint. Bytes go to the given stream; a failure to
 * write is thrown as UncheckedIOException.
 */
public final class OutputEncoder {
    /** The writer that wraps this encoder (a ComponentHost of kind 7), set by the writer itself. */
    public Object writer;

    private final OutputStream out;

    public OutputEncoder(OutputStream out) {
        this.out = out;
    }

    /** The tag of a field: (fieldNumber << 3) | wireType, as a varint. */
    public void writeTag(int fieldNumber, int wireType) {
        writeVarint((fieldNumber << 3) | wireType);
    }

    /** value as an unsigned varint: seven bits a byte, low bits first, the high bit set on all but the last. */
    public void writeVarint(int value) {
        try {
            while ((value & ~0x7F) != 0) {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
