package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Replacement for the part of Glide's package-private DecodeHelper that its source generator
 * reads: the request's disk cache strategy.
 */
public final class DecodeHelper {
    public final DiskCacheStrategy cacheStrategy;

    public DecodeHelper(DiskCacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }
}
