package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class DurationMath {
    /** The millisecond value of the infinite durations, 2^62 - 1. */
    private static final long MAX_MILLIS = 4611686018427387903L;

    private DurationMath() {
    }

    /** The raw value of a Duration of whole milliseconds (as kotlin.time stores it): the count shifted left, the low bit set. */
    public static long durationOfMillis(long millis) {
        return (millis << 1) + 1L;
    }

    /** a + b in milliseconds, held at the infinite durations' value (plus or minus) when the sum reaches it. */
    public static long saturatingAdd(long a, long b) {
        long sum = a + b;
        if (((a ^ sum) & (b ^ sum)) < 0) {
            return a < 0 ? -MAX_MILLIS : MAX_MILLIS;
        }
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, sum));
    }

    /**
     * The UTF-8 text of base64 data, standard or URL-safe alphabet, padding optional, surrounding
     * white space ignored; null when it is neither.
     */
    public static String decodeBase64(String text) {
        if (text == null) {
            return null;
        }
        String data = text.trim().replace("\n", "").replace("\r", "");
        while (data.length() % 4 != 0) {
            data += "=";
        }
        try {
            return new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notStandard) {
            try {
                return new String(Base64.getUrlDecoder().decode(data), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notUrlSafe) {
                return null;
            }
        }
    }
}
