package unnamed

import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.model.stream.UrlLoader
import java.nio.ByteBuffer

/**
 * The image loader's helpers for URLs and video data, by [kind]: 0 loads a URL's stream (as a
 * model loader factory); 2 and 3 point a media extractor or retriever at a video held in a
 * ByteBuffer (2) or a ParcelFileDescriptor (3).
 */
class Logger3(val kind: Int) : DelegatingLoaderFactory(UrlLoader.StreamFactory()), a60 {

    override fun c(extractor: MediaExtractor, o: Any?) {
        if (kind == 2) {
            extractor.setDataSource(BufferDataSource(o as ByteBuffer))
        } else {
            extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun f(retriever: MediaMetadataRetriever, o: Any?) {
        if (kind == 2) {
            retriever.setDataSource(BufferDataSource(o as ByteBuffer))
        } else {
            retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /** A video held in memory, read from its buffer's start. */
    private class BufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
        override fun readAt(position: Long, destination: ByteArray, offset: Int, size: Int): Int {
            if (position >= buffer.limit()) return -1
            val source = buffer.duplicate()
            source.position(position.toInt())
            val count = minOf(size, source.remaining())
            source.get(destination, offset, count)
            return count
        }

        override fun getSize(): Long = buffer.limit().toLong()

        override fun close() {
        }
    }
}
