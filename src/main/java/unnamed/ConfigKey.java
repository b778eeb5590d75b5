/*
 * Stateless NamedKey whose key() is "config"; any two ConfigKey objects are equal and share one
 * fixed hash code, so INSTANCE and new instances behave alike as map keys.
 */
package unnamed;

/**
 * Configuration key.
 */
public final class ConfigKey implements NamedKey {


    @Override
    public String key() {
        return "config";
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigKey)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 967007289;
    }

    public String toString() {
        return "Config";
    }

    public static final ConfigKey INSTANCE = new ConfigKey();

}
