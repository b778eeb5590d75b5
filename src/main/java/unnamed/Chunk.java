/*
 * Value holder pairing a byte payload with a sequence number, with equality, hashing and a
 * readable string form.
 */
package unnamed;

import java.util.Arrays;

public final class Chunk implements SequencedData {
    public final byte[] data;
    public final long sequence;

    public Chunk(long sequence, byte[] data) {
        this.sequence = sequence;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Chunk) {
                Chunk chunk = (Chunk) other;
                if (this.sequence == chunk.sequence && this.data.equals(chunk.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the sequence hash plus the content hash of the bytes; for sequence
        // 1 and an empty array that is 31 + 1 = 32.
        int sequenceHash = Long.hashCode(this.sequence) * 31;
        return Arrays.hashCode(this.data) + sequenceHash;
    }

    @Override
    public final String toString() {
        String dataString = Arrays.toString(this.data);
        return "Chunk(sequence=" + this.sequence + ", data=" + dataString + ")";
    }
}
