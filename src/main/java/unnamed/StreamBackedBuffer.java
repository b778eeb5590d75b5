package unnamed;

/**
 * Marks a ByteBuffer2 whose bytes come from a stream rather than from memory it holds.
 */
public interface StreamBackedBuffer {
}
