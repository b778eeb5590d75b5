package unnamed

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader

/** A model loader of the image registry, for any model and data. */
interface ResourceLoader : ModelLoader<Any, Any>

/** Loads the app's asset Uris ("file:///android_asset/..."), their data fetched by [factory]; [kind] 0. */
class AssetLoader(@JvmField val kind: Int, assets: AssetManager, factory: AssetFetcherFactory) : ResourceLoader {
    private val target = AssetUriLoader(assets, factory)

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? =
        target.buildLoadData(model as Uri, width, height, options)

    override fun handles(model: Any): Boolean = model is Uri && target.handles(model)
}
