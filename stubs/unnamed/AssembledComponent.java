package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Replacement for Glide's package-private EngineJob as the factory of its pool makes it: the
 * executors it runs on (disk cache, source, unlimited source, animation), the listeners it tells
 * (the engine, the resource's releaser) and the pool it goes back to. The code reads none of them
 * yet; they are kept as given.
 */
public final class AssembledComponent {
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    public final GlideExecutor animationExecutor;
    public final PartOption engineJobListener;
    public final PartOption resourceListener;
    public final ImageHeaderReader pool;

    public AssembledComponent(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor sourceUnlimitedExecutor,
            GlideExecutor animationExecutor, PartOption engineJobListener, PartOption resourceListener, ImageHeaderReader pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
