package unnamed;

/** Reads the cached remote values from CacheStore; failures go to the ErrorRecorder. */
public final class CacheRepository {
    public final CacheStore store;

    public final ErrorRecorder errors;

    public CacheRepository(CacheStore store, ErrorRecorder errors) {
        this.store = store;
        this.errors = errors;
    }
}
