package unnamed;

/**
 * Stand-in: maps the ordinal of a preference value's case (PreferencesProto.Value.ValueCase:
 * BOOLEAN, FLOAT, INTEGER, LONG, STRING, STRING_SET, DOUBLE, BYTES, VALUE_NOT_SET) to the case of
 * the preferences serializer's switch.
 */
public final class PrefValueCases {
    public static final int[] SWITCH_MAP = {1, 2, 4, 5, 6, 7, 3, 8, 9};

    private PrefValueCases() {
    }
}
