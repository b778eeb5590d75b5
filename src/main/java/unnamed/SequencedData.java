package unnamed;

/** An item of an upload queue: a Chunk of bytes, or the signal that ends the queue. */
public interface SequencedData {
}
