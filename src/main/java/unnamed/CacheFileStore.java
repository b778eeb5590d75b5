/*
 * Declares file lookup by cache key and saving under a key.
 */
package unnamed;

import java.io.File;

public interface CacheFileStore {
    File getFile(CacheKey cacheKey);

    void save(CacheKey cacheKey, ImageHeaderReader imageHeaderReader);
}
