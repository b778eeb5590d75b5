package unnamed

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import com.bumptech.glide.load.data.AssetPathFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import java.io.Closeable
import java.io.InputStream

/** Builds the fetchers of files in the app's assets, by path. */
typealias AssetFetcherFactory = AssetUriLoader.AssetFetcherFactory<Any>

/** Fetches one resource's data for the image loader. */
typealias ResourceFetcher = DataFetcher<Any>

/** Fetches the asset at a path: [kind] 0 as a stream, else as a file descriptor. */
class AssetStreamFetcher(assets: AssetManager, path: String, private val kind: Int) : AssetPathFetcher<Any>(assets, path) {
    override fun loadResource(assetManager: AssetManager, path: String): Any =
        if (kind == 0) assetManager.open(path) else assetManager.openFd(path)

    override fun close(data: Any) {
        (data as Closeable).close()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> =
        (if (kind == 0) InputStream::class.java else AssetFileDescriptor::class.java) as Class<Any>
}
