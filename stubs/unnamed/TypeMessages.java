package unnamed;

/**
 * Stand-in: the message for a value of an unsupported type, the prefix followed by the value's
 * class name ("null" for null).
 */
public final class TypeMessages {
    private TypeMessages() {
    }

    public static String describe(Object value, String prefix) {
        return prefix + (value == null ? "null" : value.getClass().getName());
    }
}
