package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface Transformer {
    /**
     * Implementations return the resource to hand on for the given resource and load options.
     */
    ResourceHandle transform(ResourceHandle resource, LoadOptions options);
}
