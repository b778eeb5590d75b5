package unnamed;

/** Stand-in for the Kotlin compiler's string template helper: appends the parts and gives the text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String concat(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
