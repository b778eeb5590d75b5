/*
 * Gathers unrelated top-level helpers: text appending, null-aware comparison, closing with
 * suppressed-error handling, localized connection-state labels with built-in fallback text,
 * building of a Glide component registry, theme-aware drawable loading and checks on priority
 * codes. getStateLabel hands state 2 to getConnectingLabel, and every label function uses the same
 * lookup-then-fallback steps. getDrawableCompat calls loadDrawableWithTheme and clears the shared
 * canUseThemeApi flag when that path is missing. closeQuietly sends any failure through rethrow,
 * so the original throwable escapes. The JvmName makes Java callers see these functions as static
 * members of AppUtils3.
 */
@file:JvmName("AppUtils3")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import java.lang.AutoCloseable
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.data.InputStreamRewinder.Factory
import com.bumptech.glide.load.model.AssetUriLoader.FileDescriptorFactory

/**
 * Shared by all threads. getDrawableCompat sets it to false after a NoClassDefFoundError, and no
 * shown code sets it back to true. From then on every call skips the themed path and goes straight
 * to the plain Resources lookup. Volatile makes that write visible to other threads without
 * locking.
 */
@Volatile
@JvmField
public var canUseThemeApi: Boolean = true

/**
 * A fixed four-byte constant. The val fixes only the reference: the array's contents can still be
 * written by any code that holds it.
 */
@JvmField
public val magic: ByteArray = byteArrayOf(66, 72, 80, 49)

/**
 * This same instance is the first element of operations, so an identity check against registerOp
 * matches that entry.
 */
@JvmField
public val registerOp: TelemetryType = TelemetryType(1L, "register", true, -1)

/**
 * Holds exactly two entries, register first and unregister second. Both are built with the same
 * 1L, true and -1 arguments and differ only in the name.
 */
@JvmField
public val operations: Array<out TelemetryType> = arrayOf(
    registerOp,
    TelemetryType(1L, "unregister", true, -1)
)

/**
 * The order of the checks decides the result. A transform always wins, then null or CharSequence,
 * then Char, and toString is used for anything else. For example, 42 with no transform appends
 * "42".
 */
@Throws(IOException::class)
public fun appendValue(builder: StringBuilder, value: Any?, transform: ((Any?) -> Any?)?) {
    // The transform's result is cast to CharSequence?, so a transform that returns a non-null
    // non-CharSequence value fails with ClassCastException. A null result appends the text "null".
    if (transform != null) {
        builder.append(transform.invoke(value) as CharSequence?)
        return
    }
    // StringBuilder.append with a null CharSequence writes the four characters "null", so a null
    // value ends up as that text and not as an empty append.
    if (value == null || value is CharSequence) {
        builder.append(value as CharSequence?)
        return
    }
    // Char gets its own branch so the character itself is appended.
    if (value is Char) {
        builder.append(value)
        return
    }
    builder.append(value.toString())
}

/**
 * Closes the receiver without letting a close failure hide an earlier error. A null receiver does
 * nothing. Any other throwable from the close is rethrown unchanged through rethrow.
 */
public fun AutoCloseable?.closeQuietly(cause: Throwable?) {
    try {
        if (this != null) {
            // When a cause is already in flight, an error from closing is attached to it with
            // addSuppressed instead of replacing it. The caller keeps the original exception and
            // can still see the close failure.
            if (cause != null) {
                try {
                    CloseHelper.close(this)
                } catch (closeError: Throwable) {
                    cause.addSuppressed(closeError)
                }
            } else if (this is AutoCloseable) {
                // With no pending cause, close is called directly. Anything it throws reaches the
                // outer catch and is rethrown as is.
                this.close()
            } else if (this is ExecutorService) {
                val service: ExecutorService = this
                if (service !== ForkJoinPool.commonPool()) {
                    var terminated = service.isTerminated()
                    if (!terminated) {
                        service.shutdown()
                        // Keep waiting after an interrupt, then restore the interrupt flag.
                        var interrupted = false
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    service.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            } else if (this is TypedArray) {
                this.recycle()
            } else if (this is MediaMetadataRetriever) {
                this.release()
            } else if ((this as Any) is MediaDrm) {
                (this as Any as MediaDrm).release()
            } else {
                Checks.fail()
            }
        }
    } catch (throwable: Throwable) {
        rethrow(throwable)
    }
}

/**
 * Orders nulls before every non-null value, and two nulls count as equal. For example, null vs "a"
 * gives -1, "a" vs null gives 1, and two non-null values use compareTo.
 */
public fun Comparable<Any>?.compareNullable(other: Comparable<Any>?): Int {
    if (this == null) {
        if (other == null) {
            return 0
        }
        return -1
    }
    if (other == null) {
        return 1
    }
    return this.compareTo(other)
}

/**
 * Maps ConnectionState by ordinal: 0 connected, 1 disconnected, 2 connecting (delegated), 3
 * stopping, 4 no network, 5 authenticating, 6 authentication failed. Each key is looked up in the
 * current Strings entries, and a LocalizedText with built-in text is used when the key is absent.
 * Any other ordinal calls Fail.noMatch and returns null.
 */
public fun getStateLabel(state: ConnectionState): String? {
    when (state.ordinal) {
        0 -> {
            val bundle = Strings.current()
            // The entry is cast to LocalizedText?, so a missing key gives null and leads to the
            // fallback below. Present entries must be LocalizedText, or the cast fails.
            var label = Strings.current().entries.get("LBL_STATE_CONNECTED") as LocalizedText?
            if (label == null) {
                label = LocalizedText("LBL_STATE_CONNECTED", "Conectado", null)
            }
            // type is fixed to String::class, so this equals check always takes the first branch.
            // The CharSequence and unsupported branches below never run for this value.
            val type = String::class
            if (type.equals(String::class)) {
                // A label whose text is null does not return a value. Failures.nullCast is called
                // and null is returned.
                val text = label.text
                if (text != null) {
                    return text
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            if (type.equals(CharSequence::class)) {
                val sequence = label.asCharSequence()
                if (sequence != null) {
                    return sequence as String
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            Failures.unsupported("Type " + String::class + " not supported")
            return null
        }

        1 -> {
            val bundle = Strings.current()
            var label = Strings.current().entries.get("LBL_STATE_DISCONNECTED") as LocalizedText?
            if (label == null) {
                label = LocalizedText("LBL_STATE_DISCONNECTED", "Desconectado", null)
            }
            val type = String::class
            if (type.equals(String::class)) {
                val text = label.text
                if (text != null) {
                    return text
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            if (type.equals(CharSequence::class)) {
                val sequence = label.asCharSequence()
                if (sequence != null) {
                    return sequence as String
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            Failures.unsupported("Type " + String::class + " not supported")
            return null
        }

        // Ordinal 2 is delegated so the connecting label has a single source, which is also
        // callable on its own.
        2 -> return getConnectingLabel()
        3 -> {
            val bundle = Strings.current()
            var label = Strings.current().entries.get("LBL_STOPPING") as LocalizedText?
            if (label == null) {
                label = LocalizedText("LBL_STOPPING", "Parando...", null)
            }
            val type = String::class
            if (type.equals(String::class)) {
                val text = label.text
                if (text != null) {
                    return text
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            if (type.equals(CharSequence::class)) {
                val sequence = label.asCharSequence()
                if (sequence != null) {
                    return sequence as String
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            Failures.unsupported("Type " + String::class + " not supported")
            return null
        }

        4 -> {
            val bundle = Strings.current()
            var label = Strings.current().entries.get("LBL_STATE_NO_NETWORK") as LocalizedText?
            if (label == null) {
                label = LocalizedText("LBL_STATE_NO_NETWORK", "Sem acesso a internet", null)
            }
            val type = String::class
            if (type.equals(String::class)) {
                val text = label.text
                if (text != null) {
                    return text
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            if (type.equals(CharSequence::class)) {
                val sequence = label.asCharSequence()
                if (sequence != null) {
                    return sequence as String
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            Failures.unsupported("Type " + String::class + " not supported")
            return null
        }

        5 -> {
            val bundle = Strings.current()
            var label = Strings.current().entries.get("LBL_AUTHENTICATING") as LocalizedText?
            if (label == null) {
                label = LocalizedText("LBL_AUTHENTICATING", "Autenticando...", null)
            }
            val type = String::class
            if (type.equals(String::class)) {
                val text = label.text
                if (text != null) {
                    return text
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            if (type.equals(CharSequence::class)) {
                val sequence = label.asCharSequence()
                if (sequence != null) {
                    return sequence as String
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            Failures.unsupported("Type " + String::class + " not supported")
            return null
        }

        6 -> {
            val bundle = Strings.current()
            var label = Strings.current().entries.get("LBL_AUTHENTICATION_FAILED") as LocalizedText?
            if (label == null) {
                label = LocalizedText("LBL_AUTHENTICATION_FAILED", "Falha na autenticacao", null)
            }
            val type = String::class
            if (type.equals(String::class)) {
                val text = label.text
                if (text != null) {
                    return text
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            if (type.equals(CharSequence::class)) {
                val sequence = label.asCharSequence()
                if (sequence != null) {
                    return sequence as String
                }
                Failures.nullCast("null cannot be cast to non-null type kotlin.String")
                return null
            }
            Failures.unsupported("Type " + String::class + " not supported")
            return null
        }

        else -> {
            Fail.noMatch()
            return null
        }
    }
}

/**
 * Builds a fresh ComponentRegistry from the glide instance's bitmap pool, array pool, application
 * context and option map. It adds header parsers, then decoders, encoders, model loaders and
 * transcoders, chosen by API level and option keys. Registration is mostly append-only, so order
 * decides which entry comes first among several for the same source and target types.
 */
public fun buildRegistry(glide: com.bumptech.glide.a, modules: ArrayList<*>): ComponentRegistry {
    val bitmapPool: BitmapPool = glide.a
    val arrayPool: ArrayPool = glide.d
    val applicationContext: Context = glide.c.applicationContext
    val glideContext: RunnableScheduler = glide.c.g
    val registry: ComponentRegistry = ComponentRegistry()
    val defaultParser = DefaultImageHeaderParser()
    val parsers: ParserList = registry.headerParsers
    // Adds to the parser list while holding its lock, so a concurrent reader never sees the list
    // mid-update.
    synchronized(parsers) {
        parsers.items.add(defaultParser)
    }
    // On API 27 and above the EXIF parser is appended after the default one, so the default parser
    // stays first in the list.
    if (Build.VERSION.SDK_INT >= 27) {
        val exifParser = ExifInterfaceImageHeaderParser()
        val exifParsers: ParserList = registry.headerParsers
        synchronized(exifParsers) {
            exifParsers.items.add(exifParser)
        }
    }
    val resources: Resources = applicationContext.resources
    // e, the parser list, is reused by the GIF decoders, the stream bitmap decoder and the
    // animation decoders, so all of them read headers through the same parsers.
    val e = registry.imageHeaderParsers()
    val v6Var: ByteBufferGifDecoder = ByteBufferGifDecoder(applicationContext, e, bitmapPool, arrayPool)
    val videoDecoder: VideoDecoder = VideoDecoder(bitmapPool, Logger3(3))
    val downsampler: Downsampler = Downsampler(registry.imageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool)
    val resourceDecoder: DecoderBase
    val resourceDecoder2: DecoderBase
    val optionalDecoder: CompositeDecoder?
    if (Build.VERSION.SDK_INT >= 29 && (glideContext.options as Map<*, *>).containsKey(BitmapDecoderFlag::class.java)) {
        // These two option keys are passed as booleans into StreamBitmapDecoder. Only whether they
        // are present matters, not their values.
        val containsKey = (glideContext.options as Map<*, *>).containsKey(ParserFlag::class.java)
        val containsKey1 = (glideContext.options as Map<*, *>).containsKey(LineFormatter::class.java)
        resourceDecoder2 = StreamBitmapDecoder(e, containsKey, arrayPool, containsKey1)
        resourceDecoder = BitmapDecoder(1)
        // optionalDecoder is built only when the ProtocolUtils key is also present, so it is
        // non-null only on that API 29+ path.
        if ((glideContext.options as Map<*, *>).containsKey(ProtocolUtils::class.java)) {
            optionalDecoder = CompositeDecoder(applicationContext)
        } else {
            optionalDecoder = null
        }
    } else {
        resourceDecoder = DownsampleDecoder(downsampler, 0)
        resourceDecoder2 = CompositeDecoder(2, downsampler, arrayPool)
        optionalDecoder = null
    }
    // The Drawable animation decoders are added only on API 28 and above. Index 1 is used for
    // InputStream sources and index 0 for ByteBuffer sources.
    if (Build.VERSION.SDK_INT >= 28) {
        registry.appendDecoder("Animation", InputStream::class.java, Drawable::class.java, AnimatedDecoder(PoolComponent(3, e, arrayPool), 1))
        registry.appendDecoder("Animation", ByteBuffer::class.java, Drawable::class.java, AnimatedDecoder(PoolComponent(3, e, arrayPool), 0))
    }
    val ic = ResourceDrawableDecoder(applicationContext)
    val vlVar: BitmapEncoder = BitmapEncoder(arrayPool)
    val compressFormat = Bitmap.CompressFormat.JPEG
    // Both encoders are kept in locals because each is used twice. The Bitmap and GIF byte
    // transcoders use them, and so does the Drawable transcoder near the end, so the same
    // instances serve all three.
    val bitmapBytesEncoder = MultiFactory(24)
    val gifBytesEncoder = ByteComponent(24)
    val contentResolver: ContentResolver = applicationContext.getContentResolver()
    registry.appendEncoder(ByteBuffer::class.java, MultiFactory(27))
    registry.appendEncoder(InputStream::class.java, SoftInputController(2, arrayPool))
    registry.appendDecoder("Bitmap", ByteBuffer::class.java, Bitmap::class.java, resourceDecoder)
    registry.appendDecoder("Bitmap", InputStream::class.java, Bitmap::class.java, resourceDecoder2)
    // When optionalDecoder exists, it is added for Bitmap, and an identity Uri-to-Uri loader is
    // inserted at index 0 of the factory list, ahead of every existing entry. Both locks are held
    // during the insert. The loader cache is cleared so no lookup cached before the insert is
    // reused.
    if (optionalDecoder != null) {
        registry.addResourceDecoder(Bitmap::class.java, optionalDecoder)
        val unitFactory = MultiFactory.identity
        val loaders: LoaderRegistry = registry.modelLoaders
        synchronized(loaders) {
            val factories: ImageHeaderReader = loaders.factories as ImageHeaderReader
            synchronized(factories) {
                val entry = LoaderEntry(Uri::class.java, Uri::class.java, unitFactory)
                (factories.items as ArrayList<Any?>).add(0, entry)
            }
            (loaders.cache as LoaderCache).entries.clear()
        }
    }
    val fingerprint = Build.FINGERPRINT
    // The ParcelFileDescriptor Downsampler decoder is skipped when Build.FINGERPRINT is exactly
    // "robolectric". The same check gates the RewinderFactory(2) registration further down.
    if ("robolectric" != fingerprint) {
        registry.appendDecoder("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsampleDecoder(downsampler, 1))
    }
    registry.appendDecoder("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, VideoDecoder(bitmapPool, TaggedDispatcher(1)))
    // videoDecoder is registered here for ParcelFileDescriptor after the Downsampler entry above,
    // so it comes second for that pair when that entry exists.
    registry.appendDecoder("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, videoDecoder)
    val identity = MultiFactory.identity
    // The identity loader, with the matching Bitmap-to-Bitmap decoder below, lets a Bitmap model
    // pass straight through to a Bitmap resource.
    registry.appendModelLoader(Bitmap::class.java, Bitmap::class.java, identity)
    registry.appendDecoder("Bitmap", Bitmap::class.java, Bitmap::class.java, UnitDecoder(1))
    registry.appendResourceEncoder(Bitmap::class.java, vlVar)
    // Each BitmapDrawable decoder wraps the Bitmap decoder for the same source type with the app
    // Resources, so both paths share one decoding choice.
    registry.appendDecoder("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, CompositeDecoder(resources, resourceDecoder))
    registry.appendDecoder("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, CompositeDecoder(resources, resourceDecoder2))
    registry.appendDecoder("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, CompositeDecoder(resources, videoDecoder))
    if (optionalDecoder != null) {
        registry.addResourceDecoder(BitmapDrawable::class.java, CompositeDecoder(resources, optionalDecoder))
    }
    registry.appendResourceEncoder(BitmapDrawable::class.java, PoolComponent(10, bitmapPool, vlVar))
    // v6Var serves ByteBuffer GIF data directly and is also wrapped by StreamGifDecoder for
    // InputStream sources, so both share one GIF decoder.
    registry.appendDecoder("Animation", InputStream::class.java, GifDrawable::class.java, StreamGifDecoder(e, v6Var, arrayPool))
    registry.appendDecoder("Animation", ByteBuffer::class.java, GifDrawable::class.java, v6Var)
    registry.appendResourceEncoder(GifDrawable::class.java, EncoderVariant(25))
    registry.appendModelLoader(GifDecoder::class.java, GifDecoder::class.java, identity)
    registry.appendDecoder("Bitmap", GifDecoder::class.java, Bitmap::class.java, BitmapDecoder(bitmapPool))
    registry.appendDecoder("legacy_append", Uri::class.java, Drawable::class.java, ic)
    registry.appendDecoder("legacy_append", Uri::class.java, Bitmap::class.java, CompositeDecoder(1, ic, bitmapPool))
    registry.registerComponent(RewinderFactory(0))
    registry.appendModelLoader(File::class.java, ByteBuffer::class.java, CredentialStore(28))
    registry.appendModelLoader(File::class.java, InputStream::class.java, FileLoaderFactory(EncoderVariant(21)))
    registry.appendDecoder("legacy_append", File::class.java, File::class.java, UnitDecoder(0))
    registry.appendModelLoader(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(ByteComponent(20)))
    registry.appendModelLoader(File::class.java, File::class.java, identity)
    registry.registerComponent(Factory(arrayPool))
    if ("robolectric" != fingerprint) {
        registry.registerComponent(RewinderFactory(2))
    }
    val contextLoaderFactory: ContextLoaderFactory = ContextLoaderFactory(applicationContext, 0)
    val assetLoaderFactory: AssetLoaderFactory = AssetLoaderFactory(applicationContext, 0)
    val contextDrawableLoadProvider: DrawableLoaderFactory = DrawableLoaderFactory(applicationContext, 2)
    // Each Int registration is made twice, for Int::class.javaPrimitiveType (int) and
    // javaObjectType (Integer). Those are different Class objects, and a model can arrive as
    // either.
    registry.appendModelLoader(Int::class.javaPrimitiveType, InputStream::class.java, contextLoaderFactory)
    registry.appendModelLoader(Int::class.javaObjectType, InputStream::class.java, contextLoaderFactory)
    registry.appendModelLoader(Int::class.javaPrimitiveType, AssetFileDescriptor::class.java, assetLoaderFactory)
    registry.appendModelLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetLoaderFactory)
    registry.appendModelLoader(Int::class.javaPrimitiveType, Drawable::class.java, contextDrawableLoadProvider)
    registry.appendModelLoader(Int::class.javaObjectType, Drawable::class.java, contextDrawableLoadProvider)
    registry.appendModelLoader(Uri::class.java, InputStream::class.java, UriLoaderFactory(applicationContext, 2))
    registry.appendModelLoader(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(applicationContext, 2))
    val resourceLoadProvider: DataLoaderFactory = DataLoaderFactory(22, resources)
    val resourceUriFactory: ResourceUriFactory = ResourceUriFactory(1, resources)
    val resourcesComponent: ResourcesComponent = ResourcesComponent(resources)
    registry.appendModelLoader(Int::class.javaObjectType, Uri::class.java, resourceLoadProvider)
    registry.appendModelLoader(Int::class.javaPrimitiveType, Uri::class.java, resourceLoadProvider)
    registry.appendModelLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceUriFactory)
    registry.appendModelLoader(Int::class.javaPrimitiveType, AssetFileDescriptor::class.java, resourceUriFactory)
    registry.appendModelLoader(Int::class.javaObjectType, InputStream::class.java, resourcesComponent)
    registry.appendModelLoader(Int::class.javaPrimitiveType, InputStream::class.java, resourcesComponent)
    registry.appendModelLoader(String::class.java, InputStream::class.java, DataLoaderFactory(10))
    registry.appendModelLoader(Uri::class.java, InputStream::class.java, DataLoaderFactory(10))
    registry.appendModelLoader(String::class.java, InputStream::class.java, StringLoaderFactory(24))
    registry.appendModelLoader(String::class.java, ParcelFileDescriptor::class.java, AppSupport(24))
    registry.appendModelLoader(String::class.java, AssetFileDescriptor::class.java, StringLoaderFactory(23))
    val assets: AssetManager = applicationContext.getAssets()
    registry.appendModelLoader(Uri::class.java, InputStream::class.java, AssetComponent(6, assets))
    registry.appendModelLoader(Uri::class.java, AssetFileDescriptor::class.java, FileDescriptorFactory(applicationContext.getAssets()))
    registry.appendModelLoader(Uri::class.java, InputStream::class.java, AssetLoaderFactory(applicationContext, 1))
    registry.appendModelLoader(Uri::class.java, InputStream::class.java, DrawableLoaderFactory(applicationContext, 3))
    // MediaStore-style query loaders for InputStream and ParcelFileDescriptor are added only on
    // API 29 and above, after the earlier Uri loaders.
    if (Build.VERSION.SDK_INT >= 29) {
        registry.appendModelLoader(Uri::class.java, InputStream::class.java, QueryLoaderFactory(applicationContext, InputStream::class.java))
        registry.appendModelLoader(Uri::class.java, ParcelFileDescriptor::class.java, QueryLoaderFactory(applicationContext, ParcelFileDescriptor::class.java))
    }
    // The same presence flag from the options goes to all three content loaders. The last
    // constructor argument (2, 1, 0) sets InputStream, ParcelFileDescriptor or AssetFileDescriptor
    // output.
    val containsKey = (glideContext.options as Map<*, *>).containsKey(ViewStyler::class.java)
    val d23Var: ContentLoaderFactory = ContentLoaderFactory(contentResolver, containsKey, 2)
    registry.appendModelLoader(Uri::class.java, InputStream::class.java, d23Var)
    val d232: ContentLoaderFactory = ContentLoaderFactory(contentResolver, containsKey, 1)
    registry.appendModelLoader(Uri::class.java, ParcelFileDescriptor::class.java, d232)
    val d233: ContentLoaderFactory = ContentLoaderFactory(contentResolver, containsKey, 0)
    registry.appendModelLoader(Uri::class.java, AssetFileDescriptor::class.java, d233)
    registry.appendModelLoader(Uri::class.java, InputStream::class.java, TaggedDispatcher(0))
    registry.appendModelLoader(URL::class.java, InputStream::class.java, Logger3(0))
    registry.appendModelLoader(Uri::class.java, File::class.java, UriLoaderFactory(applicationContext, 1))
    registry.appendModelLoader(GlideUrl::class.java, InputStream::class.java, RunnableScheduler(18))
    registry.appendModelLoader(ByteArray::class.java, ByteBuffer::class.java, CredentialStore(26))
    registry.appendModelLoader(ByteArray::class.java, InputStream::class.java, CredentialStore(27))
    registry.appendModelLoader(Uri::class.java, Uri::class.java, identity)
    registry.appendModelLoader(Drawable::class.java, Drawable::class.java, identity)
    registry.appendDecoder("legacy_append", Drawable::class.java, Drawable::class.java, UnitDecoder(2))
    registry.registerTranscoder(Bitmap::class.java, BitmapDrawable::class.java, ResourcesComponent(resources))
    registry.registerTranscoder(Bitmap::class.java, ByteArray::class.java, bitmapBytesEncoder)
    // The Drawable-to-bytes transcoder gets the bitmap pool and both shared byte encoders, so it
    // can hand off to either one.
    registry.registerTranscoder(Drawable::class.java, ByteArray::class.java, ImageHeaderReader(bitmapPool, bitmapBytesEncoder, gifBytesEncoder, 18))
    registry.registerTranscoder(GifDrawable::class.java, ByteArray::class.java, gifBytesEncoder)
    // A separate VideoDecoder instance with Logger3(2) serves ByteBuffer input. Its BitmapDrawable
    // form wraps that same instance.
    val byteBufferVideoDecoder: VideoDecoder = VideoDecoder(bitmapPool, Logger3(2))
    registry.appendDecoder("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
    registry.appendDecoder("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, CompositeDecoder(resources, byteBufferVideoDecoder))
    // modules must be empty: if the iterator has any element, the exception from
    // Messages.unexpectedElement is thrown and no registry is returned.
    val iterator = modules.iterator()
    if (iterator.hasNext()) {
        throw Messages.unexpectedElement(iterator)
    }
    return registry
}

/**
 * Returns null for any name not present in ActionType.byName.
 */
public fun fromName(name: String): ActionType? {
    // The value from byName is cast to ActionType?, so a missing key yields null rather than an
    // exception.
    return ActionType.byName.get(name) as ActionType?
}

/**
 * Uses the same steps as the getStateLabel branches with key LBL_CONNECTING. If Strings.current
 * has no entry, the built-in fallback text is returned, and the String branch is the only one that
 * runs.
 */
public fun getConnectingLabel(): String? {
    val bundle = Strings.current()
    var label = Strings.current().entries.get("LBL_CONNECTING") as LocalizedText?
    if (label == null) {
        label = LocalizedText("LBL_CONNECTING", "Conectando...", null)
    }
    val type = String::class
    if (type.equals(String::class)) {
        val text = label.text
        if (text != null) {
            return text
        }
        Failures.nullCast("null cannot be cast to non-null type kotlin.String")
        return null
    }
    if (type.equals(CharSequence::class)) {
        val sequence = label.asCharSequence()
        if (sequence != null) {
            return sequence as String
        }
        Failures.nullCast("null cannot be cast to non-null type kotlin.String")
        return null
    }
    Failures.unsupported("Type " + String::class + " not supported")
    return null
}

/**
 * Tries the theme-aware path while canUseThemeApi is true. A missing class turns that path off for
 * all later calls. A NotFoundException, or the flag already being false, falls through to
 * Resources.getDrawable with the given theme, or the resource context's theme when none is given.
 */
public fun getDrawableCompat(context: Context, resourceContext: Context, resourceId: Int, theme: Resources.Theme?): Drawable? {
    try {
        if (canUseThemeApi) {
            return loadDrawableWithTheme(resourceContext, resourceId, theme)
        }
    } catch (e: NoClassDefFoundError) {
        // After this, the method uses only the plain Resources lookup, in this call and every
        // later one.
        canUseThemeApi = false
    } catch (e: IllegalStateException) {
        // An IllegalStateException is rethrown when both contexts share a package name. For a
        // foreign package it is handled by loading through resourceContext.getDrawable, without a
        // theme.
        if (context.getPackageName() == resourceContext.getPackageName()) {
            throw e
        }
        return resourceContext.getDrawable(resourceId)
    } catch (e: Resources.NotFoundException) {
        // Fall back to the plain resources lookup below.
    }
    // A null theme is replaced by resourceContext's own theme, so the lookup always runs with some
    // theme.
    val resolvedTheme: Resources.Theme? = if (theme == null) resourceContext.getTheme() else theme
    val res: Resources = resourceContext.getResources()
    val cache = ResourceHelper.threadLocal
    return res.getDrawable(resourceId, resolvedTheme)
}

// True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
public fun isNotTrailingByte(value: Byte): Boolean {
    // Byte is signed, so 0xBF is -65 and fails the test, while 0xC0 is -64 and passes. ASCII
    // values 0 to 127 also pass.
    return value > -65
}

/**
 * With a theme, the drawable is resolved through a ThemedContext wrapper. It carries that theme
 * and the configuration of the theme's Resources, so attributes resolve against it. A null theme
 * uses the context unchanged.
 */
public fun loadDrawableWithTheme(context: Context, resourceId: Int, theme: Resources.Theme?): Drawable? {
    var uiContext: Context = context
    if (theme != null) {
        val themedContext = ThemedContext(context)
        themedContext.themeOverride = theme
        themedContext.applyConfiguration(theme.getResources().getConfiguration())
        uiContext = themedContext
    }
    return AndroidUtils.drawable(uiContext, resourceId)
}

public fun withDefaultDeadline(stub: ServiceStub): ServiceStub {
    // Applies a fixed 60-second deadline through withDeadlineAfter and returns whatever stub that
    // call gives back.
    return stub.withDeadlineAfter(60L, TimeUnit.SECONDS)
}

/**
 * Accepts exactly the four codes that priorityName maps: 100, 102, 104 and 105. Anything else
 * makes require throw IllegalArgumentException; for example, 101 gives the message "priority 101
 * must be a Priority.PRIORITY_* constant". The message lambda runs only on failure.
 */
public fun checkPriority(priority: Int) {
    val isValidPriority: Boolean = priority == 100 || priority == 102 || priority == 104 || priority == 105
    val formatArgs: Array<Any?> = arrayOf(priority)
    require(isValidPriority) {
        String.format("priority %d must be a Priority.PRIORITY_* constant", *formatArgs)
    }
}

/**
 * The Nothing return type lets callers such as closeQuietly end a branch here without a dummy
 * return value.
 */
private fun rethrow(e: Throwable): Nothing {
    throw e
}

public fun priorityName(priority: Int): String? {
    // Each code checkPriority accepts has a name here. Any other value calls Checks.fail and then
    // returns null.
    when (priority) {
        100 -> return "HIGH_ACCURACY"
        102 -> return "BALANCED_POWER_ACCURACY"
        104 -> return "LOW_POWER"
        105 -> return "PASSIVE"
        else -> {
            Checks.fail()
            return null
        }
    }
}
