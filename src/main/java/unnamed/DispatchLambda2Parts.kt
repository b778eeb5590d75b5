package unnamed

import android.os.Handler

/** Schedules timeouts on [handler]; a timeout that is no longer wanted is removed from it. */
class TimeoutScheduler(@JvmField val handler: Handler)

/** What runs when a timeout fires. */
class TimeoutTask(@JvmField val onTimeout: Runnable) : Runnable {
    override fun run() {
        onTimeout.run()
    }
}

/** A task that can be cancelled, with the cause (null for a plain cancel). */
interface CancelableTask {
    fun cancel(cause: Throwable?)
}

/** A task that runs as part of a parent's work. */
interface ChildTask : CancelableTask

/** The outcome of a task: its value, or the error it failed with. */
class TaskResult(@JvmField val value: Any?, @JvmField val error: Throwable?)

/** Where a task's result goes. */
fun interface ResultSink {
    fun deliver(result: TaskResult)
}

/** The stored preference values as they stood at one moment, by key. */
class PreferenceSnapshot(@JvmField val values: Map<String, Any?>)

/** Reads one value from a preference snapshot; a key not stored reads as null. */
open class PreferenceReader {
    open fun read(snapshot: PreferenceSnapshot, key: String): Any? = snapshot.values[key]
}
