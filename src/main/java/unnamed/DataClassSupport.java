package unnamed;

/** Steps of generated hashCode and toString bodies. */
public final class DataClassSupport {
    /** One hash step for an int: (result + value) * multiplier. */
    public static int hashAddInt(int value, int result, int multiplier) {
        return (result + value) * multiplier;
    }

    /** One hash step for a boolean, hashed as Boolean.hashCode. */
    public static int hashAddBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    /** A builder holding the five parts. */
    public static StringBuilder newBuilder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
