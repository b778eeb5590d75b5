package unnamed;

import java.util.concurrent.Executor;

/**
 * Replacement for the executors part of Glide's package-private EngineJob: where a decode job runs
 * again once its data is fetched.
 */
public final class EngineJobRef {
    public final Executor sourceExecutor;

    public final Executor unlimitedExecutor;

    public final boolean useUnlimitedPool;

    public EngineJobRef(Executor sourceExecutor, Executor unlimitedExecutor, boolean useUnlimitedPool) {
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
        this.useUnlimitedPool = useUnlimitedPool;
    }
}
