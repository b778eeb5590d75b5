package unnamed

import java.util.concurrent.TimeUnit

/** Ending a child process: a bounded wait for its exit, then a forced kill. */
object ProcessUtils {
    /** Waits up to two seconds for [process] to exit; true when it did. */
    @JvmStatic
    fun awaitExit(process: Process): Boolean = process.waitFor(2, TimeUnit.SECONDS)

    @JvmStatic
    fun destroyForcibly(process: Process) {
        process.destroyForcibly()
    }
}
