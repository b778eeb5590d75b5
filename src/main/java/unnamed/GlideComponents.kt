package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/*
 * The image loader's components under the names that buildRegistry (AppUtils3) gives them. Each
 * does its work through the Glide class that does the same job; the int each takes picks which.
 */

/** A decoder that hands its work to a Glide decoder. */
open class DelegatingDecoder(delegate: ResourceDecoder<*, *>) : ResourceDecoder<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    private val target = delegate as ResourceDecoder<Any, Any>

    override fun handles(source: Any, options: Options): Boolean = target.handles(source, options)

    override fun decode(source: Any, width: Int, height: Int, options: Options): Resource<Any>? =
        target.decode(source, width, height, options)
}

/** A model loader factory that hands its work to a Glide factory. */
open class DelegatingLoaderFactory(delegate: ModelLoaderFactory<*, *>) : ModelLoaderFactory<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    private val target = delegate as ModelLoaderFactory<Any, Any>

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> = target.build(multiFactory)

    override fun teardown() = target.teardown()
}

/** Kind 0 decodes a ByteBuffer, kind 1 a ParcelFileDescriptor, both through the downsampler. */
class DownsampleDecoder(downsampler: Downsampler, val kind: Int) :
    DelegatingDecoder(if (kind == 0) ByteBufferBitmapDecoder(downsampler) else ParcelFileDescriptorBitmapDecoder(downsampler))

/** Passes its input through: kind 0 a File, 1 a Bitmap, 2 a Drawable. */
class UnitDecoder(val kind: Int) :
    DelegatingDecoder(
        when (kind) {
            0 -> FileDecoder()
            1 -> UnitBitmapDecoder()
            else -> UnitDrawableDecoder()
        },
    )

/**
 * Bitmap decoders made of other parts: a decoder's Bitmap wrapped as a BitmapDrawable, a stream
 * through the downsampler (kind 2), a resource Uri through the drawable decoder (kind 1), or (from a
 * context) a content Uri through the platform's ImageDecoder.
 */
class CompositeDecoder private constructor(delegate: ResourceDecoder<*, *>) : DelegatingDecoder(delegate) {
    constructor(resources: Resources, decoder: ResourceDecoder<*, *>) :
        this(bitmapDrawableDecoder(resources, decoder))

    constructor(kind: Int, downsampler: Downsampler, arrayPool: ArrayPool) :
        this(StreamBitmapDecoder(downsampler, arrayPool))

    constructor(kind: Int, drawableDecoder: ResourceDrawableDecoder, bitmapPool: BitmapPool) :
        this(ResourceBitmapDecoder(drawableDecoder, bitmapPool))

    constructor(context: Context) : this(UriBitmapDecoder(context))

    /** Decodes a content Uri with ImageDecoder (API 28 and up). */
    class UriBitmapDecoder(private val context: Context) : ResourceDecoder<Uri, Bitmap> {
        override fun handles(source: Uri, options: Options): Boolean = true

        override fun decode(source: Uri, width: Int, height: Int, options: Options): Resource<Bitmap>? {
            val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, source))
            return BitmapResource(bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter())
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun bitmapDrawableDecoder(resources: Resources, decoder: ResourceDecoder<*, *>): ResourceDecoder<*, *> =
            BitmapDrawableDecoder(resources, decoder as ResourceDecoder<Any, Bitmap>)
    }
}

/** The arguments of a pooled component: kind 3 an animated-image decoder's, kind 10 a BitmapDrawable encoder. */
class PoolComponent(val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : ResourceEncoder<Any> {
    @Suppress("UNCHECKED_CAST")
    private val encoder: ResourceEncoder<Any>? =
        if (kind == 10) BitmapDrawableEncoder(first as BitmapPool, second as ResourceEncoder<Bitmap>) as ResourceEncoder<Any> else null

    override fun getEncodeStrategy(options: Options): EncodeStrategy = encoder!!.getEncodeStrategy(options)

    override fun encode(data: Resource<Any>, file: File, options: Options): Boolean = encoder!!.encode(data, file, options)
}

/** Decodes an animated image: kind 1 from a stream, kind 0 from a ByteBuffer. */
class AnimatedDecoder(component: PoolComponent, val kind: Int) :
    DelegatingDecoder(
        @Suppress("UNCHECKED_CAST")
        if (kind == 1) {
            AnimatedImageDecoder.streamDecoder(component.first as List<ImageHeaderParser>, component.second as ArrayPool)
        } else {
            AnimatedImageDecoder.byteBufferDecoder(component.first as List<ImageHeaderParser>, component.second as ArrayPool)
        },
    )

/** Decodes a stream with the platform's ImageDecoder; the header parsers, pool and flags are kept. */
class StreamBitmapDecoder(
    @JvmField val parsers: List<ImageHeaderParser>,
    @JvmField val firstFlag: Boolean,
    @JvmField val arrayPool: ArrayPool,
    @JvmField val secondFlag: Boolean,
) : DelegatingDecoder(InputStreamBitmapImageDecoderResourceDecoder())

/**
 * Takes a video's frame as a Bitmap: [initializer] points the retriever at the data, and the frame
 * nearest the start is taken.
 */
class VideoDecoder(private val bitmapPool: BitmapPool, private val initializer: a60) : ResourceDecoder<Any, Bitmap> {
    override fun handles(source: Any, options: Options): Boolean = true

    override fun decode(source: Any, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        val retriever = MediaMetadataRetriever()
        try {
            initializer.f(retriever, source)
            val frame = retriever.getFrameAtTime(-1L) ?: return null
            return BitmapResource.obtain(frame, bitmapPool)
        } finally {
            retriever.release()
        }
    }
}

/** Kind 24 turns a Bitmap into bytes; kind 27 writes a ByteBuffer; [identity] passes models through. */
class MultiFactory(val kind: Int) : ResourceTranscoder<Any, ByteArray>, Encoder<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<ByteArray>? =
        (BitmapBytesTranscoder() as ResourceTranscoder<Any, ByteArray>).transcode(toTranscode, options)

    @Suppress("UNCHECKED_CAST")
    override fun encode(data: Any, file: File, options: Options): Boolean =
        (ByteBufferEncoder() as Encoder<Any>).encode(data, file, options)

    companion object {
        @JvmField
        val identity: ModelLoaderFactory<Any, Any> = UnitModelLoader.Factory.getInstance()
    }
}

/** Kind 24 turns an animated image into bytes; kind 20 opens a File as a ParcelFileDescriptor. */
class ByteComponent(val kind: Int) : ResourceTranscoder<Any, ByteArray>, FileLoader.FileOpener<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<ByteArray>? =
        (GifDrawableBytesTranscoder() as ResourceTranscoder<Any, ByteArray>).transcode(toTranscode, options)

    override fun open(file: File): Any = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun close(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> = ParcelFileDescriptor::class.java as Class<Any>
}

/** Kind 25 writes an animated image; kind 21 opens a File as an InputStream. */
class EncoderVariant(val kind: Int) : ResourceEncoder<Any>, FileLoader.FileOpener<Any> {
    @Suppress("UNCHECKED_CAST")
    private val gifEncoder = GifDrawableEncoder() as ResourceEncoder<Any>

    override fun getEncodeStrategy(options: Options): EncodeStrategy = gifEncoder.getEncodeStrategy(options)

    override fun encode(data: Resource<Any>, file: File, options: Options): Boolean = gifEncoder.encode(data, file, options)

    override fun open(file: File): Any = FileInputStream(file)

    override fun close(data: Any) {
        (data as InputStream).close()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> = InputStream::class.java as Class<Any>
}

/** Loads a File's data through [opener]. */
class FileLoaderFactory(opener: FileLoader.FileOpener<*>) :
    DelegatingLoaderFactory(
        @Suppress("UNCHECKED_CAST")
        FileLoader.Factory(opener as FileLoader.FileOpener<Any>),
    )

/** Kind 0: a resource id's stream; kind 2: a resource Uri's asset file descriptor. */
class ContextLoaderFactory(context: Context, val kind: Int) :
    DelegatingLoaderFactory(
        if (kind == 0) DirectResourceLoader.inputStreamFactory(context) else ResourceUriLoader.newAssetFileDescriptorFactory(context),
    )

/** Kind 0: a resource id's asset file descriptor; kind 1: a media-store image thumbnail. */
class AssetLoaderFactory(context: Context, val kind: Int) :
    DelegatingLoaderFactory(
        if (kind == 0) DirectResourceLoader.assetFileDescriptorFactory(context) else MediaStoreImageThumbLoader.Factory(context),
    )

/** Kind 2: a resource id's Drawable; kind 3: a media-store video thumbnail. */
class DrawableLoaderFactory(context: Context, val kind: Int) :
    DelegatingLoaderFactory(
        if (kind == 2) DirectResourceLoader.drawableFactory(context) else MediaStoreVideoThumbLoader.Factory(context),
    )

/** Kind 1: a media-store Uri's File; kind 2: a resource Uri's stream. */
class UriLoaderFactory(context: Context, val kind: Int) :
    DelegatingLoaderFactory(
        if (kind == 1) MediaStoreFileLoader.Factory(context) else ResourceUriLoader.newStreamFactory(context),
    )

/** A media-store Uri's data on API 29 and up, as a stream or a file descriptor. */
class QueryLoaderFactory(context: Context, dataClass: Class<*>) :
    DelegatingLoaderFactory(
        if (dataClass == InputStream::class.java) {
            QMediaStoreUriLoader.InputStreamFactory(context)
        } else {
            QMediaStoreUriLoader.FileDescriptorFactory(context)
        },
    )

/**
 * A content Uri's data through the resolver: kind 2 a stream, 1 a file descriptor, 0 an asset file
 * descriptor. [useMediaStore] is the option that configures all three; the Glide loaders used here
 * have no such setting, so it is only kept.
 */
class ContentLoaderFactory(resolver: ContentResolver, @JvmField val useMediaStore: Boolean, val kind: Int) :
    DelegatingLoaderFactory(
        when (kind) {
            2 -> UriLoader.StreamFactory(resolver)
            1 -> UriLoader.FileDescriptorFactory(resolver)
            else -> UriLoader.AssetFileDescriptorFactory(resolver)
        },
    )

/** Kind 6: an asset Uri's stream. */
class AssetComponent(val kind: Int, assets: AssetManager) : DelegatingLoaderFactory(AssetUriLoader.StreamFactory(assets))

/** Kind 1: a resource id's asset file descriptor. */
class ResourceUriFactory(val kind: Int, resources: Resources) :
    DelegatingLoaderFactory(ResourceLoader.AssetFileDescriptorFactory(resources))

/** A resource id's stream as a model loader, and a Bitmap as a BitmapDrawable as a transcoder. */
class ResourcesComponent(resources: Resources) : DelegatingLoaderFactory(ResourceLoader.StreamFactory(resources)),
    ResourceTranscoder<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    private val transcoder = BitmapDrawableTranscoder(resources) as ResourceTranscoder<Any, Any>

    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any>? =
        transcoder.transcode(toTranscode, options)
}

/** The key of the image loader's option to decode Bitmaps with the platform's ImageDecoder. */
class BitmapDecoderFlag

/** The key of the image loader's option to decode content Uris with the platform's ImageDecoder. */
class ParserFlag
