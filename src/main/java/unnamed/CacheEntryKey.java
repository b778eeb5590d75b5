package unnamed;

/** Key of a cache entry; CacheKey2 pairs it with where the entry came from. */
public interface CacheEntryKey {
}
