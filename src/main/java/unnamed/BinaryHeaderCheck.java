package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Tells binary headers: their key ends with "-bin" and their values travel base64-encoded.
 */
public final class BinaryHeaderCheck {
    public static final byte[] marker = "-bin".getBytes(StandardCharsets.US_ASCII);

    public static boolean matches(byte[] key, byte[] suffix) {
        int start = key.length - suffix.length;
        if (start < 0) {
            return false;
        }
        for (int i = 0; i < suffix.length; i++) {
            if (key[start + i] != suffix[i]) {
                return false;
            }
        }
        return true;
    }
}
