package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

/**
 * The image registry's loader of URL models over HTTP, as its factory (ComponentHost kind 18)
 * builds it: Glide's HttpGlideUrlLoader, with the model cache that the factory's holder keeps
 * (ValueHolder kind 23), so that equal URLs share one model.
 */
public final class HolderBackedLoader implements ResourceLoader {
    private final HttpGlideUrlLoader target;

    public HolderBackedLoader(ValueHolder holder) {
        this.target = new HttpGlideUrlLoader((ModelCache<GlideUrl, GlideUrl>) (ModelCache) holder.delegate);
    }

    @Override
    public ModelLoader.LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        return (ModelLoader.LoadData) target.buildLoadData((GlideUrl) model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof GlideUrl && target.handles((GlideUrl) model);
    }
}
