package unnamed;

/**
 * A feature flag with a boolean value: its key and the value used when nothing overrides it.
 */
public final class BooleanFlag {
    public final String key;
    public final boolean defaultValue;

    public BooleanFlag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
