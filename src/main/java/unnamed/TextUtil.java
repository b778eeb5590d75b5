package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Text and id helpers. */
public final class TextUtil {
    private static final AtomicInteger lastSessionId = new AtomicInteger();

    /** A new id, unique in this process; the scope is not used. */
    public static int newSessionId(Object scope) {
        return lastSessionId.incrementAndGet();
    }

    /** The builder's text with value and then suffix appended. */
    public static String appendLast(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
