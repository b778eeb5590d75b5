package unnamed;

/** A step of generated toString bodies. */
public final class StringBuilderSupport {
    /** Appends the four parts to builder. */
    public static void appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
