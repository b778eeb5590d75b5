/*
 * Writes byte ranges to an output, counts the bytes written and takes them from a remaining
 * budget, which is not checked first.
 */
package unnamed;

public final class BoundedWriter {
    public int totalWritten;
    public final ByteOutput out;
    public int remaining;

    public BoundedWriter(ByteOutput outputStream, int remaining) {
        this.out = outputStream;
        this.remaining = remaining;
    }

    public final void writeBytes(byte[] bytes, int offset, int length) {
        out.write(bytes, offset, length);
        remaining -= length;
        totalWritten += length;
    }
}
