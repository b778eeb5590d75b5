package unnamed

import android.content.Context
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.security.PublicKey
import java.util.concurrent.atomic.AtomicBoolean

/*
 * The arguments of TaskDispatcher's tasks, one class for each task that needs its own.
 */

/** The import-key copy task (case 5): the screen's context and the app data that hold the key. */
class KeyExportTask(@JvmField val context: Context, @JvmField val appData: KeyExportData)

/** The app data that the key copy reads: [server] is null while no key source is set up. */
class KeyExportData(@JvmField val server: KeyExportServer?)

/** Where the import key comes from. */
class KeyExportServer(@JvmField val keyProvider: CurrentKeyProvider)

/** The app's current import public key, from the app's key pair. */
class CurrentKeyProvider(private val provider: ImportKeyProvider) {
    fun currentKey(): PublicKey = provider.getPublicKey()
}

/** Dispatches [FlushAction] to its store (case 8). */
class FlushTask(@JvmField val store: ActionStore)

/** A task whose [state] says whether it has finished (case 17 answers "still running"). */
class CompletionHolder(@JvmField val state: CompletionState)

/** Set once the task has finished. */
class CompletionState(@JvmField val finished: AtomicBoolean = AtomicBoolean(false))

/** Gives the items that a [ListAdapter] shows. */
fun interface ListProvider {
    fun items(): List<Any?>
}

/** The list adapter (case 23) over the items of [provider]. */
class ListAdapter(@JvmField val provider: ListProvider) {
    fun getCount(): Int = provider.items().size

    fun getItem(position: Int): Any? = provider.items()[position]
}

/** Opens the stream that a [StreamRequest] reads. */
fun interface StreamSource {
    @Throws(IOException::class)
    fun getInputStream(): InputStream
}

/** A stream to open (case 25) and what to tell when it ends, is closed early or fails. */
class StreamRequest(
    @JvmField val source: StreamSource,
    @JvmField val onComplete: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onFail: (IOException) -> Unit,
)

/**
 * Reads [stream] and tells once how it ended: [onComplete] at its end, [onCancel] when closed
 * before the end, [onFail] when a read fails (the failure is then thrown on).
 */
class StreamWrapper(
    stream: InputStream,
    private val onComplete: () -> Unit,
    private val onCancel: () -> Unit,
    private val onFail: (IOException) -> Unit,
) : FilterInputStream(stream) {
    private val done = AtomicBoolean(false)

    private fun <T> reading(block: () -> T, ended: (T) -> Boolean): T {
        val result = try {
            block()
        } catch (e: IOException) {
            if (done.compareAndSet(false, true)) onFail(e)
            throw e
        }
        if (ended(result) && done.compareAndSet(false, true)) onComplete()
        return result
    }

    override fun read(): Int = reading({ super.read() }, { it == -1 })

    override fun read(b: ByteArray, off: Int, len: Int): Int = reading({ super.read(b, off, len) }, { it == -1 })

    override fun close() {
        try {
            super.close()
        } finally {
            if (done.compareAndSet(false, true)) onCancel()
        }
    }
}
