package unnamed;

import java.nio.charset.StandardCharsets;

/** Stand-in for Okio's internal Base64 alphabet (the standard one, RFC 4648). */
public final class Base64Table {
    public static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);

    private Base64Table() {
    }
}
