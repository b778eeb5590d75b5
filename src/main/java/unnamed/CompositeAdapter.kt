/*
 * Groups many small, unrelated interface implementations in one class, where the constructor value
 * kind picks the behaviour of some methods. close, create, toBytes, parseStatusCode and
 * writeBytesAt branch on kind, and the remaining methods ignore it. The companion builds a backoff
 * policy and registers named entries in the same NamedValueType.instances map that forJavaName
 * reads and fills.
 */
package unnamed

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor

import java.io.File
import java.io.FileNotFoundException
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.common.base.Throwables
import okhttp3.Dns

/**
 * kind is fixed at construction. Each branching method treats one value (20, 19, 27 or 2)
 * specially and sends every other value to its default branch.
 */
class CompositeAdapter(@JvmField val kind: Int) : DataOpener, SharedResource, ByteRangeReader, ByteMarshaller,
    Dns, ValueProvider, DecodeListener, AsyncTransform, NanoClock, OffsetWriter, ResourceConverter,
    ObjectFactory, NameHandler {

    /**
     * Reports ParcelFileDescriptor as the data type whatever kind is, which matches what open
     * returns and what close releases when kind is 20.
     */
    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * With kind 20 the value must be a ParcelFileDescriptor. Any other kind treats it as an
     * executor from create and only calls shutdown, which does not interrupt tasks already
     * running.
     */
    override fun close(value: Any?) {
        when (kind) {
            20 -> (value as ParcelFileDescriptor).close()
            else -> (value as ScheduledExecutorService).shutdown()
        }
    }

    /**
     * Returns a fresh array of length bytes starting at offset; for example, offset 2 and length 3
     * on an eight-byte source copy indices 2 to 4. A negative length or a range past the end of
     * source throws before anything is returned.
     */
    override fun copyRange(offset: Int, length: Int, source: ByteArray): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(source, offset, copy, 0, length)
        return copy
    }

    /**
     * Kind 19 yields a new empty list on each call. Every other kind yields a new one-thread
     * scheduled executor, which close shuts down for any kind other than 20.
     */
    override fun create(): Any? {
        when (kind) {
            19 -> return ArrayList<Any?>()
            else -> {
                val service = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"))
                try {
                    // The policy is set by reflection so that cancelled tasks leave the queue at
                    // once. Only a missing method is tolerated; other runtime errors are rethrown
                    // unchanged, and checked reflection errors go through Throwables.propagate.
                    service.javaClass.getMethod("setRemoveOnCancelPolicy", java.lang.Boolean.TYPE)
                        .invoke(service, true)
                } catch (e: NoSuchMethodException) {
                    // The policy setter is optional; without it the default policy stays.
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                    Throwables.propagate(e)
                    return null
                }
                // Wrapping hides the executor's configuration setters, so callers can schedule and
                // shut down tasks but cannot change pool settings.
                return Executors.unconfigurableScheduledExecutorService(service)
            }
        }
    }

    /**
     * Kind 27 returns the very array passed in, uncopied; any other kind throws
     * UnsupportedOperationException.
     */
    override fun toBytes(longAddress: Any?): ByteArray {
        when (kind) {
            27 -> return longAddress as ByteArray
            else -> throw UnsupportedOperationException()
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val failure = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            failure.initCause(e)
            throw failure
        }
    }

    fun logEvent(source: String) {
        StatusSignals.send(5, 1)
    }

    override fun get(): Any {
        return DefaultEntry.INSTANCE
    }

    override fun onReady() {
    }

    override fun onBitmapReady(request: BitmapPool, image: Bitmap) {
    }

    /**
     * Looks up the exact name first, then the name with its TLS_ or SSL_ prefix swapped, and
     * creates a new entry only if both miss. Whatever is found is stored under the requested name,
     * so asking for TLS_X when only SSL_X exists returns the SSL_X entry and also files it under
     * TLS_X. Synchronized on this instance, so concurrent callers of one adapter cannot each
     * create an entry for the same name.
     */
    @Synchronized
    fun forJavaName(javaName: String): NamedValueType {
        val instances = NamedValueType.instances
        var entry = instances[javaName] as NamedValueType?
        if (entry == null) {
            // The same entry may be stored under the swapped TLS_/SSL_ prefix
            entry = instances[
                if (javaName.startsWith("TLS_")) "SSL_" + javaName.substring(4)
                else if (javaName.startsWith("SSL_")) "TLS_" + javaName.substring(4)
                else javaName
            ] as NamedValueType?
            if (entry == null) {
                entry = NamedValueType(javaName)
            }
            instances[javaName] = entry
        }
        return entry
    }

    /**
     * Ignores input and always returns an already completed result of true.
     */
    override fun completedTrue(input: Any?): FutureResult {
        return FutureFactory.immediate(true)
    }

    /**
     * The caller owns the returned read-only descriptor; close with kind 20 releases it.
     */
    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        // A missing file raises FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Has only millisecond precision: 1500 ms becomes 1,500,000,000 ns, so the last six digits are
     * always zero.
     */
    override fun currentTimeNanos(): Long {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }

    /**
     * Throws NameNotFoundException when the manager does not know the package, and the returned
     * array may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Kind 27 passes the bytes back unchanged. Other kinds need at least three bytes or throw
     * NumberFormatException naming the input text.
     */
    override fun parseStatusCode(bytes: ByteArray): Any {
        when (kind) {
            27 -> return bytes
            else -> {
                // Status code written as three ASCII digits
                if (bytes.size < 3) {
                    throw NumberFormatException("Malformed status code " + String(bytes, StatusCharsets.charset))
                }
                // Subtracting 48 from each byte gives its digit. For '2','0','4', hundreds is 200,
                // Digits.accumulate folds in the second digit with base 10, and the last digit
                // adds 4. Bytes after the third are ignored.
                val hundreds = (bytes[0] - 48) * 100
                val upToTens = Digits.accumulate(bytes[1], 48, 10, hundreds)
                return bytes[2] - 48 + upToTens
            }
        }
    }

    /**
     * Runs the update with a MigrationBlock that holds cleanUps, then runs, in order, each
     * clean-up the update left in that list. If update itself throws, no clean-up runs.
     */
    suspend fun invokeAllSuspend(list: List<*>, updater: DataUpdater) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        updater.update(MigrationBlock(list, cleanUps, null))
        var failure: Throwable? = null
        // Every clean-up runs; later failures are attached to the first one
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    // The first failure stays the one thrown, and later ones can be read from it
                    // through getSuppressed.
                    failure.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    /**
     * Kind 2 writes nothing and reports the writer's current offset. Other kinds write compressed
     * bytes of payload at offset baos and return the end offset; for example, baos 10 and
     * compressed 4 give 14.
     */
    override fun writeBytesAt(
        buffer: ByteWriter,
        compressed: Int,
        payload: Any?,
        baos: Int
    ): Int {
        when (kind) {
            2 -> return buffer.currentOffset()
            else -> {
                buffer.writeAt(baos, compressed, payload as ByteArray)
                return baos + compressed
            }
        }
    }

    /**
     * The resource must hold a GifDrawable. Its encoded buffer becomes a byte array wrapped as a
     * new bytes resource.
     */
    override fun transcode(resource: HeldResource, options: Options): HeldResource {
        val buffer: ByteBuffer =
            (resource.get() as GifDrawable).buffer
        return BytesResource(ByteBufferUtil.toBytes(buffer))
    }

    companion object {

        /**
         * Values are in nanoseconds: the initial 1,000,000,000 is one second and the cap of
         * 120,000,000,000 is two minutes, with a multiplier of 1.6 and a jitter of 0.2.
         */
        @JvmStatic
        fun createBackoffPolicy(): ExponentialBackoff {
            val policy = ExponentialBackoff()
            policy.random = Random()
            policy.maxBackoffNanos = 120000000000L
            policy.multiplier = 1.6
            policy.jitter = 0.2
            policy.initialBackoffNanos = 1000 * 1000 * 1000L
            return policy
        }

        @JvmStatic
        fun register(
            btns: String
        ): NamedValueType {
            // Always creates a new entry and overwrites any entry already under that name, unlike
            // forJavaName, which reuses what it finds.
            val jackson = NamedValueType(btns)

            return jackson.also {
                NamedValueType.instances[btns] = it
            }
        }
    }
}
