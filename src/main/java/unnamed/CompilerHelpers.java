package unnamed;

/** Steps of generated hashCode and toString bodies. */
public final class CompilerHelpers {
    /** One hash step: (result + the hash of value, 0 for null) * multiplier. */
    public static int hashAdd(int result, int multiplier, Object value) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Appends the four parts to builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, Object a, String b, Object c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}
