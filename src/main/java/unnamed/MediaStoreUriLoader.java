/*
 * Model loader that claims media-store Uris on API 29 and later. For each claimed Uri it returns a
 * holder keyed by that Uri, whose fetcher gets the two delegate loaders, the requested data class,
 * the load options and both int arguments unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaStoreUriLoader implements ModelDataLoader {

    public final Context appContext;
    public final ModelDataLoader fileLoader;
    public final ModelDataLoader streamLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(
            Context context,
            ModelDataLoader fileLoader,
            ModelDataLoader streamLoader,
            Class dataClass) {
        // Only the application context is kept, so the loader never holds the caller's own context
        // alive.
        appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object obj) {
        // A model that is not a Uri throws ClassCastException here rather than returning false.
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29
                && IndexChecker.isMediaStoreUri(uri);
    }

    @Override
    public LoadDataHolder buildLoadData(
            Object obj,
            int i,
            int i2,
            LoadOptions options) {
        Uri uri = (Uri) obj;
        return new LoadDataHolder(new ModelKey(uri), new MediaStoreUriFetcher(appContext, fileLoader, streamLoader, uri, i, i2, options, dataClass));
    }
}
