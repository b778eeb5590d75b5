package unnamed;

/**
 * Reads length bytes starting at offset from a byte array and returns them.
 */
public interface ByteSource {
    byte[] readBytes(int offset, int length, byte[] data);

    /**
     * All the bytes of a source that is a whole body (BackgroundTaskRunnable cases 3 and 13). A
     * source that only copies ranges out of a given array has none to give.
     */
    default byte[] readBytes() {
        throw new UnsupportedOperationException("not a whole body");
    }
}
