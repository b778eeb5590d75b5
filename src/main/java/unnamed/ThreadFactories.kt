package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Thread factories. */
object ThreadFactories {
    /** Daemon threads named by the format with a running number ("grpc-timer-%d" gives grpc-timer-0, ...). */
    @JvmStatic
    fun named(nameFormat: String): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { task ->
            Thread(task, String.format(nameFormat, count.getAndIncrement())).apply { isDaemon = true }
        }
    }
}
