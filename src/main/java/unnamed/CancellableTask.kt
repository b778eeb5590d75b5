package unnamed

import java.util.concurrent.Future

/** A running job that can be cancelled: a scheduled check, a session's completion. */
class CancellableTask(private val future: Future<*>) {
    /** Cancels the job, interrupting it if it runs and [mayInterruptIfRunning]. */
    @JvmOverloads
    fun cancel(mayInterruptIfRunning: Boolean = true): Boolean = future.cancel(mayInterruptIfRunning)
}
