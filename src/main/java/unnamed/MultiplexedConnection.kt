package unnamed

import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger

/**
 * One HTTP/2 connection carrying many streams: the settings that the peer sent, the open streams
 * by id, the frame [writer] and the [listener] told about new streams and settings.
 */
class MultiplexedConnection(
    @JvmField val connectionName: String,
    @JvmField val writer: Http2Writer,
    @JvmField val listener: Listener
) {
    /** Receives the peer's streams and settings. */
    interface Listener {
        fun onStream(stream: MultiplexedStream)

        fun onSettings(settings: PeerSettings) {}
    }

    @JvmField
    var peerSettings: PeerSettings = PeerSettings()

    @JvmField
    val streams: MutableMap<Int, MultiplexedStream> = LinkedHashMap()

    /** Listener calls about settings run here, one at a time, outside the connection's locks. */
    @JvmField
    val settingsQueue: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmField
    var isShutdown: Boolean = false

    /**
     * Closes the connection with [connectionCode] and every open stream with [streamCode];
     * [cause] is handed to the streams.
     */
    fun close(connectionCode: Int, streamCode: Int, cause: IOException?) {
        val open: Array<MultiplexedStream>
        synchronized(this) {
            isShutdown = true
            open = streams.values.toTypedArray()
            streams.clear()
        }
        for (stream in open) {
            try {
                stream.close(streamCode, cause)
            } catch (ignored: IOException) {
            }
        }
        try {
            writer.close()
        } catch (ignored: IOException) {
        }
        settingsQueue.shutdown()
    }

    /** Fails the whole connection for [cause]: as [close] with the given codes. */
    fun fail(connectionCode: Int, streamCode: Int, cause: IOException?) {
        close(connectionCode, streamCode, cause)
    }
}

/** Writes a PING frame (type 6) with its two payload words; [ack] marks it as the answer to one. */
fun Http2Writer.ping(payload1: Int, payload2: Int, ack: Boolean) {
    synchronized(this) {
        if (closed) throw IOException("closed")
        writeFrameHeader(0, 8, 6.toByte(), (if (ack) 1 else 0).toByte())
        sink.writeInt(payload1)
        sink.writeInt(payload2)
        sink.flush()
    }
}

/** One stream of a [MultiplexedConnection]; [sendWindow] is how many bytes it may still send. */
class MultiplexedStream(@JvmField val id: Int) {
    @JvmField
    var sendWindow: Long = 65535L

    @JvmField
    var errorCode: Int = -1

    @JvmField
    var errorException: IOException? = null

    /** Ends the stream with [errorCode]; a stream already ended keeps its first code. */
    @Synchronized
    fun close(errorCode: Int, cause: IOException?) {
        if (this.errorCode != -1) return
        this.errorCode = errorCode
        this.errorException = cause
        (this as java.lang.Object).notifyAll()
    }
}

/** The reader side of a [connection], which applies the settings that the peer sends. */
class ConnectionHolder(@JvmField val connection: MultiplexedConnection)

/** Runs named jobs on a queue. */
object TaskQueues {
    @JvmStatic
    fun execute(queue: Executor, name: String, block: () -> Unit) {
        queue.execute {
            val thread = Thread.currentThread()
            val oldName = thread.name
            thread.name = name
            try {
                block()
            } finally {
                thread.name = oldName
            }
        }
    }
}

/** Where the HTTP/2 code logs; levels as in android.util.Log (4 = info, 5 = warn). */
class LogPlatform {
    fun log(level: Int, message: String, t: Throwable?) {
        val logLevel = if (level >= 5) Level.WARNING else Level.INFO
        logger.log(logLevel, message, t)
    }

    companion object {
        private val logger = Logger.getLogger("okhttp.Http2")

        @JvmField
        val current = LogPlatform()
    }
}

/**
 * Takes the peer's [settings] (the largest frame, setting 5), then acknowledges them with an empty SETTINGS frame (type 4, flag ACK).
 */
fun Http2Writer.applySettings(settings: PeerSettings) {
    synchronized(this) {
        if (closed) throw IOException("closed")
        if (settings.isSet(5)) {
            maxFrameSize = settings.values[5]
        }
        writeFrameHeader(0, 0, 4.toByte(), 1.toByte())
        sink.flush()
    }
}
