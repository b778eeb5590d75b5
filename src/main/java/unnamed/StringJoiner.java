package unnamed;

/** String-building helper of the generated toString methods. */
public final class StringJoiner {
    /** Appends the last value and the closing text, and returns the whole string. */
    public static String finishWith(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }
}
