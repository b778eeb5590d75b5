package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Replacement for Glide's package-private DecodeJob as its source generator uses it: told when a
 * fetch gave data or failed, and run again (runReason 2, on the engine job's executor) to pass on
 * the data that its generator cached first. The outcome goes to the callback.
 */
public final class DecodeJob implements Runnable {
    public final EngineJobRef engineJob;

    public final LoadCallback callback;

    public int runReason;

    /** The generator whose fetched data this job passes on. */
    public SourceLoader generator;

    public DecodeJob(EngineJobRef engineJob, LoadCallback callback) {
        this.engineJob = engineJob;
        this.callback = callback;
    }

    public void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey) {
        callback.onSuccess(data);
    }

    public void onFetchFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource) {
        fetcher.cleanup();
        callback.onError(e);
    }

    /** Passes on the data that the generator cached (kept in its dataToCache). */
    @Override
    public void run() {
        SourceLoader source = generator;
        if (source == null) {
            return;
        }
        Object data;
        synchronized (source) {
            data = source.dataToCache;
            source.dataToCache = null;
        }
        if (data != null) {
            callback.onSuccess(data);
        }
    }
}
