package unnamed;

/** Target that takes a run of bytes (BoundedWriter writes through it). */
public interface ByteOutput {
    void write(byte[] bytes, int offset, int length);
}
