package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Replacement for Glide's ModelLoader.LoadData as its source generator (copied in a TypedHolder
 * case) uses it: one attempt at loading a model's data, by its key and with its fetcher.
 */
public final class LoadAttempt {
    public final Key sourceKey;

    public final DataFetcher fetcher;

    public LoadAttempt(Key sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
