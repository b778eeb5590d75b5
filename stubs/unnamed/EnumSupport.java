package unnamed;

/**
 * Stand-in for the helper of enums kept as ints: such an int is the enum's ordinal plus one (0 is
 * null), and this gives the ordinal back.
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
