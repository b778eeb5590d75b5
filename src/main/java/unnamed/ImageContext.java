/*
 * Wraps the application context of the given Context and carries the components an image load
 * needs: registry, memory cache, bitmap pool, engine, registries and target factory.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class ImageContext extends ContextWrapper {
    public static final RequestDefaults defaultRequestOptions = new RequestDefaults();
    public RequestOptionsHolder cachedRequestManager;
    public final AppSupport memoryCache;
    public final BitmapPoolHandle bitmapPool;
    public final List registries;
    public final LoadEngine engine;
    public final CacheHolder2 lazyManager;
    public final ComponentRegistry registry;
    public final ComponentHost imageViewTargetFactory;

    public ImageContext(Context context, ComponentRegistry registry, LazyProvider lazy, AppSupport cache, CompositeAdapter adapter, BitmapPoolHandle bitmapPool, List registries, LoadEngine engine, ComponentHost imageViewTargetFactory) {
        super(context.getApplicationContext());
        this.registry = registry;
        this.memoryCache = cache;
        this.registries = registries;
        this.bitmapPool = bitmapPool;
        this.engine = engine;
        this.imageViewTargetFactory = imageViewTargetFactory;
        // The request manager is not built here. The LazyProvider is kept in a CacheHolder2, and
        // getRequestManager fetches the manager through that holder when it is asked for.
        this.lazyManager = new CacheHolder2(lazy);
    }

    public final RequestManagerHandle getRequestManager() {
        return (RequestManagerHandle) this.lazyManager.get();
    }
}
