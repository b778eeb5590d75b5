package unnamed;

/** Patterns used to clean up config texts. */
public final class ConfigText {
    /** A run of whitespace, line breaks included. */
    public static final RegexWrapper WHITESPACE = new RegexWrapper("\\s+");

    private ConfigText() {
    }
}
