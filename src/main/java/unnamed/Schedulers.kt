package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Where the app's work runs: the main thread (post, schedule with a delay, cancel) and a shared
 * background pool (io). Java reaches it as Schedulers.INSTANCE or Schedulers.MAIN.
 */
object Schedulers {
    @JvmField
    val MAIN: Schedulers = this

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val ioPool: ExecutorService by lazy { Executors.newCachedThreadPool() }

    /** Runs the block on the main thread: at once when already there, else posted. */
    @JvmStatic
    fun main(block: () -> Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }

    /** Runs the block on the background pool. */
    fun io(block: () -> Unit) {
        ioPool.execute { block() }
    }

    /** Runs the task on the main thread after the delay; the handle cancels it. */
    @JvmStatic
    fun schedule(delayMs: Long, task: () -> Any?): ScheduledTask {
        val handle = ScheduledTask(mainHandler, Runnable { task() })
        mainHandler.postDelayed(handle.runnable, delayMs)
        return handle
    }

    @JvmStatic
    fun postDelayed(delayMs: Long, task: () -> Any?): ScheduledTask = schedule(delayMs, task)

    /** Cancels a scheduled task; a null handle is ignored. */
    @JvmStatic
    fun cancel(task: ScheduledTask?) {
        task?.cancel()
    }

    /** Ends what a handle stands for: a scheduled task is cancelled, a closeable closed. */
    @JvmStatic
    fun dispose(handle: Any?) {
        when (handle) {
            is ScheduledTask -> handle.cancel()
            is AutoCloseable -> handle.close()
        }
    }
}

/** A task posted to a handler with a delay; cancel removes it if it has not run yet. */
class ScheduledTask(private val handler: Handler, @JvmField val runnable: Runnable) {
    fun cancel() {
        handler.removeCallbacks(runnable)
    }
}
