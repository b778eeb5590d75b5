package unnamed;

public interface ByteReader {
    /**
     * The count comes before the destination array, unlike InputStream.read.
     */
    int readInto(int requestedCount, byte[] destination);
}
