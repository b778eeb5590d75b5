package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the app's background work (the remote commands' actions) off the main thread, one after another. */
object AppDispatcher {
    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "AppDispatcher").apply { isDaemon = true } }
    }

    @JvmStatic
    fun post(task: () -> Any?) {
        executor.execute { task() }
    }
}
