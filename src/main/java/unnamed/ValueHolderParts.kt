package unnamed

import com.bumptech.glide.load.model.ModelCache
import java.nio.ByteBuffer
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** A pooled GIF header parser: the data it reads and the header it built from it. */
class HeaderParser {
    @JvmField
    var rawData: ByteBuffer? = null

    @JvmField
    var header: Any? = null
}

/** A fixed number of slots, each empty until set. */
class SlotTable(size: Int) {
    @JvmField
    val slots = arrayOfNulls<Any>(size)
}

/** The image models' cache, holding at most [size] entries, least recently used first out. */
class LruModelCache(size: Long) : ModelCache<Any, Any>(size)

/** Makes the worker threads of a single-thread executor, numbered; [priority] is their thread priority. */
class WorkerThreadFactory(private val priority: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(task: Runnable): Thread {
        val thread = Thread(task, "worker-" + count.incrementAndGet())
        thread.priority = priority
        return thread
    }
}
