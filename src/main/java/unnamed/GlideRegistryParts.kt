package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import java.io.File
import java.io.InputStream

/*
 * More of the image loader's components under the names that buildRegistry (AppUtils3) gives
 * them; each does its work through the Glide class that does the same job.
 */

/**
 * The image loader's option set ([options], keyed by option class; an option is on while its key
 * is present) and, as a model loader, a GlideUrl's stream over HTTP (kind 18).
 */
class RunnableScheduler(@JvmField val kind: Int, @JvmField val options: Map<Class<*>, Any?>) :
    DelegatingLoaderFactory(HttpGlideUrlLoader.Factory()) {
    constructor(kind: Int) : this(kind, emptyMap())
}

/** A "data:" URL's stream (kind 10, for String and Uri models), or a resource id's Uri (kind 22). */
class DataLoaderFactory(@JvmField val kind: Int, resources: Resources?) :
    DelegatingLoaderFactory(if (kind == 22) ResourceLoader.UriFactory(resources!!) else DataUrlLoader.StreamFactory<Any>()) {
    constructor(kind: Int) : this(kind, null)
}

/** A String model through the loader for its Uri: kind 24 a stream, kind 23 an asset file descriptor. */
class StringLoaderFactory(@JvmField val kind: Int) :
    DelegatingLoaderFactory(if (kind == 24) StringLoader.StreamFactory() else StringLoader.AssetFileDescriptorFactory())

/**
 * Kind 2 writes an InputStream to the cache file through [target], the array pool's buffers; the
 * other kinds hide and show the soft keyboard for [target], the view that has the focus.
 */
open class SoftInputController(@JvmField val kind: Int, @JvmField val target: Any?) : Encoder<InputStream> {
    override fun encode(data: InputStream, file: File, options: Options): Boolean =
        StreamEncoder(target as ArrayPool).encode(data, file, options)

    open fun hideIme() {
        val view = target as View? ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun showIme() {
        val view = target as View? ?: return
        // The view takes the focus first, since the keyboard is shown for the focused view.
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
        }
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, 0)
    }
}
