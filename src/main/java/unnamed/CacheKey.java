/*
 * Immutable key built from an opener, a provider reference and a label, for use in hash maps. The
 * hash is computed once at construction, and equality compares all three fields, allowing nulls.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {

    public final SqliteOpener primary;
    public final ProviderRef secondary;
    public final String label;
    public final int hash;

    public CacheKey(SqliteOpener primary, ProviderRef secondary, String label) {
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
        // Computed once because the fields are final; it stays consistent with equals only while
        // the three components' own hashes don't change.
        this.hash = Arrays.hashCode(new Object[]{primary, secondary, label});
    }

    @Override
    public final boolean equals(Object other) {
        // Null is never equal and the same instance always is; any other object must be a CacheKey
        // matching on all three fields.
        if (other != null) {
            if (other != this) {
                if (!(other instanceof CacheKey)) {
                    return false;
                }
                CacheKey otherKey = (CacheKey) other;
                if (!CodecUtils.equalsNullable(this.primary, otherKey.primary) ||
                        !CodecUtils.equalsNullable(this.secondary, otherKey.secondary) ||
                        !CodecUtils.equalsNullable(this.label, otherKey.label)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
