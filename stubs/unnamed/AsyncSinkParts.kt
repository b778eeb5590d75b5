package unnamed

/*
 * Stand-ins for grpc-okhttp's AsyncSink internals (the library is not served, and AsyncSink and
 * its WriteRunnable are package-private there) and the okio and PerfMark members they call, under
 * the names and call forms that WriteTask (a copy of AsyncSink's write and flush runnables) uses.
 */

/** okio's Buffer in the form the copy calls it: the byte count first, the size as a field. */
class Buffer {
    @JvmField
    val data = okio.Buffer()

    @JvmField
    var size: Long = 0

    fun completeSegmentByteCount(): Long = data.completeSegmentByteCount()

    /** Moves [byteCount] bytes from [source] to the end of this buffer. */
    fun write(byteCount: Long, source: Buffer) {
        data.write(source.data, byteCount)
        size = data.size
        source.size = source.data.size
    }
}

/** The socket's sink that AsyncSink writes through. */
interface PipeSink {
    fun write(byteCount: Long, source: Buffer)

    fun flush()
}

/** AsyncSink's state: its lock, the buffered bytes, the queued flags and the frame count. */
class PipeState(@JvmField val sink: PipeSink) {
    @JvmField
    val lock = Any()

    @JvmField
    val buffer = Buffer()

    @JvmField
    var writeQueued = false

    @JvmField
    var flushQueued = false

    @JvmField
    var queuedFrames = 0
}

/** AsyncSink's WriteRunnable: a runnable of the sink, by kind. */
abstract class Task(@JvmField val kind: Int, @JvmField val state: PipeState) : Runnable

/** The tracer that a task's trace is closed through (PerfMark's TaskCloseable). */
class TraceImpl

/**
 * PerfMark's tracing calls: PerfMark records nothing unless an implementation of it is loaded,
 * and none is here, so these do nothing.
 */
object Tracer {
    @JvmField
    val impl = TraceImpl()

    @JvmStatic
    fun link() {
    }

    @JvmStatic
    fun begin() {
    }
}
