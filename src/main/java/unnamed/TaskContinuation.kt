package unnamed

/** A task of the Play services task chain, whose result is any value. */
typealias PendingTask = com.google.android.gms.tasks.Task<Any?>

/** Makes finished tasks (a result, an error). */
typealias TaskResults = com.google.android.gms.tasks.Tasks

/** The next step of a task chain: it runs with the previous step's result and gives the next task. */
interface TaskContinuation {
    fun then(result: Any?): PendingTask?
}
