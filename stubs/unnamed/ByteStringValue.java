package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

/**
 * Stand-in for protobuf's ByteString as the preferences serializer uses it, over the copy that
 * DataStore ships.
 */
public final class ByteStringValue {
    public final ByteString bytes;

    public ByteStringValue(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteStringValue copyFrom(int offset, int length, byte[] data) {
        return new ByteStringValue(ByteString.copyFrom(data, offset, length));
    }

    public int size() {
        return bytes.size();
    }

    /**
     * Copies the first count bytes into the start of target.
     */
    public void copyTo(int count, byte[] target) {
        bytes.copyTo(target, 0, 0, count);
    }
}
