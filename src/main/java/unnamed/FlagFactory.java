package unnamed;

/**
 * Makes the measurement feature flags; each flag keeps its key and its default value.
 */
public final class FlagFactory {
    public static final FlagFactory INSTANCE = new FlagFactory();

    public final BooleanFlag booleanFlag(String key, boolean defaultValue) {
        return new BooleanFlag(key, defaultValue);
    }
}
