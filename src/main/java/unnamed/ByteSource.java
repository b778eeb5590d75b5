/*
 * Declares one method that takes an offset, a length and a byte array and returns a byte array.
 */
package unnamed;

public interface ByteSource {
    byte[] readBytes(int offset, int length, byte[] data);
}
