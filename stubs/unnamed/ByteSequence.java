package unnamed;

/** Stand-in for protobuf's package-private TextFormatEscaper.ByteSequence: bytes read by index. */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
