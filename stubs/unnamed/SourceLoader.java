package unnamed;

/**
 * Replacement for Glide's package-private SourceGenerator as the fetch callbacks (a TypedHolder
 * case) use it: the load in progress, the job told of its outcome, the key of the source data,
 * and data fetched that is to be cached before it is passed on.
 */
public final class SourceLoader {
    public final DecodeHelper helper;

    public final DecodeJob callback;

    public volatile LoadAttempt activeLoad;

    public SourceKey originalKey;

    public Object dataToCache;

    public SourceLoader(DecodeHelper helper, DecodeJob callback) {
        this.helper = helper;
        this.callback = callback;
        callback.generator = this;
    }
}
