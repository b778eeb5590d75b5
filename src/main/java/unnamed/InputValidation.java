package unnamed;

/** Rejects input that does not have the expected form. */
public final class InputValidation {
    private InputValidation() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
