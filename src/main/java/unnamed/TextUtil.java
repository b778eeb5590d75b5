package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Text and id helpers. */
public final class TextUtil {
    private static final AtomicInteger lastSessionId = new AtomicInteger();

    /** A new id, unique in this process; the scope is not used. */
    /** The direction of a logged HTTP/2 frame by its ordinal: 0 inbound, any other outbound. */
    public static String directionName(int direction) {
        return direction == 0 ? "INBOUND" : "OUTBOUND";
    }

    public static int newSessionId(Object scope) {
        return lastSessionId.incrementAndGet();
    }

    /** A colour setting ("#RRGGBB" or "#AARRGGBB", spaces around it ignored) as a colour int; 0 when absent or not a colour. */
    public static int normalize(String color) {
        if (color == null) {
            return 0;
        }
        try {
            return android.graphics.Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** The three parts' texts, one after the other. */
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** The size of a text of length bytes whose bytes from start on each grow to factor bytes, plus extra. */
    public static int expandedSize(int length, int start, int factor, int extra) {
        return (length - start) * factor + extra;
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }

    /** The builder's text with value and then suffix appended. */
    public static String appendLast(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
