/*
 * Pairs a CacheEntryKey with a remote flag, so one entry key gives separate local and remote map
 * keys.
 */
package unnamed;

public final class CacheKey2 {
    public final CacheEntryKey key;
    public final boolean isRemote;

    public CacheKey2(CacheEntryKey key, boolean isRemote) {
        this.key = key;
        this.isRemote = isRemote;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CacheKey2) {
            CacheKey2 other = (CacheKey2) obj;
            return other.key.equals(key) && other.isRemote == isRemote;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the key hash and the flag hash through the multiplier 1000003; the flag adds 1231
        // or 1237, so the two flag values always hash apart.
        int h = 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isRemote).hashCode();
        return h;
    }
}
