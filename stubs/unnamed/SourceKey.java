package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Replacement for Glide's package-private DataCacheKey: the key under which the source data of a
 * load is cached, made of the source's key and the request's signature.
 */
public final class SourceKey implements Key {
    public final Key sourceKey;

    public final Key signature;

    public SourceKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SourceKey)) {
            return false;
        }
        SourceKey other = (SourceKey) o;
        return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }
}
