// Stand-ins for room-runtime 2.7.0 and work-runtime 2.11.1 members that those libraries keep internal, private or obfuscated (RoomDatabase.useConnection as `t`, InvalidationTracker.sync, TriggerBasedInvalidationTracker's parts, WorkerWrapper's and WorkForeground's private parts), called members only, for the library copies.
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import java.net.URL
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/** RoomDatabase.useConnection (internal; `t` in the copies): runs [block] on a pooled connection. */
suspend fun RoomDatabase.t(isReadOnly: Boolean, block: suspend (Transactor) -> Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { RoomInternals.useConnection(this, isReadOnly, block as Function2<*, *, *>, it) }

/** The same call with the caller's continuation; [block] is the connection block (a suspend (Transactor) -> R). */
fun RoomDatabase.t(isReadOnly: Boolean, block: Any?, continuation: ContinuationRef): Any? =
    RoomInternals.useConnection(this, isReadOnly, block as Function2<*, *, *>, continuation)

/** InvalidationTracker.sync (internal): brings the tracker's triggers up to date. */
suspend fun InvalidationTracker.sync() {
    suspendCoroutineUninterceptedOrReturn<Any?> { RoomInternals.sync(this, it) }
}

/** RawConnectionAccessor (internal in room-runtime): a pooled connection's raw connection. */
interface RawConnectionSource {
    fun rawConnection(): SQLiteConnection
}

/** DBUtil.performSuspending for a read query, as FlowUtil.createFlow's map calls it. */
object RoomCoroutines {
    suspend fun execute(database: RoomDatabase, inTransaction: Boolean, query: (Any?) -> Any?): Any? =
        performSuspending(database, true, inTransaction) { connection: SQLiteConnection -> query(connection) }
}

/** RoomDatabase's coroutine scope's context, where the tracker's work runs. */
object DatabaseContexts {
    @JvmStatic
    fun contextFor(database: RoomDatabase): CoroutineContext = database.getCoroutineScope().coroutineContext
}

/** TriggerBasedInvalidationTracker's ObservedTableStates (internal): observer counts per table under a lock. */
interface TableCounter {
    val lock: Any
    val counts: Any
    var needsSync: Boolean
}

/** The tracker's invalidated-table flow, collected until cancelled. */
interface InvalidationSource {
    suspend fun observe(collector: ValueCollector): Nothing
}

/** TriggerBasedInvalidationTracker (internal): the members createFlow uses. */
interface TableObserver {
    val counter: TableCounter
    val database: RoomDatabase
    val invalidations: InvalidationSource

    suspend fun syncTriggers()
}

/** TriggerBasedInvalidationTracker.createFlow's launched sync: `{ syncTriggers() }`. */
class TableSyncBlock(
    @JvmField val observer: TableObserver,
    @JvmField val completion: ContinuationRef?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        observer.syncTriggers()
        return Unit
    }
}

/** WorkerWrapper.Resolution (private): how a run ended. */
abstract class WorkOutcome

/** Resolution.ResetWorkerStatus: the worker was stopped for [reason]. */
class StoppedOutcome(@JvmField val reason: Int) : WorkOutcome()

/** Resolution.Failed: the run failed. */
class FailedOutcome : WorkOutcome()

/** WorkerWrapper (its private run members), as its launch lambdas call them. */
interface WorkRunner {
    val workContext: CoroutineContext
    val store: WorkDatabase

    /** runWorker, called with the caller's continuation. */
    fun execute(continuation: ContinuationRef): Any?

    /** The result handling that runs in the store transaction after a run. */
    fun commit(outcome: WorkOutcome?): Boolean
}

/** WorkerWrapper.launch's transaction body: commits the run's [outcome]. */
class OutcomeCommitTask(
    @JvmField val kind: Int,
    @JvmField val outcome: WorkOutcome?,
    @JvmField val worker: WorkRunner
) : Callable<Any?> {
    override fun call(): Any? = worker.commit(outcome)
}

/** WorkerWrapper's log tag (private). */
object RunnerLog {
    @JvmField
    val TAG: String = androidx.work.Logger.tagWithPrefix("WorkerWrapper")
}

/** WorkForeground's log tag (private). */
object ForegroundUpdates {
    @JvmField
    val TAG: String = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable")
}

/** ListenableWorker, with its foreground info and parameters read through calls. */
interface BackgroundWorker {
    val params: WorkerParameters

    fun foregroundInfoAsync(): ListenableFuture<ForegroundInfo>

    fun startWork(): ListenableFuture<*>
}

/** The future of the delegate worker's run, cancelled when constraints stop being met. */
typealias CancellableFuture = Future<*>

/** ConstraintTrackingWorker's awaitConstraintsNotMet (private): the reason the constraints stopped being met. */
object ConstraintWaiter {
    suspend fun awaitUnmet(tracker: WorkConstraintsTracker, spec: WorkSpec): Int =
        (tracker.track(spec).first { it is ConstraintsState.ConstraintsNotMet } as ConstraintsState.ConstraintsNotMet).reason
}

/**
 * ConstraintTrackingWorker.runWorker (private; `d` in the copies): runs the delegate's work and
 * cancels it when the constraints stop being met.
 */
suspend fun ConstraintTrackingWorker.d(delegate: BackgroundWorker, tracker: WorkConstraintsTracker, spec: WorkSpec): Any? =
    coroutineScope {
        @Suppress("UNCHECKED_CAST")
        val future = delegate.startWork() as ListenableFuture<Any>
        val watcher = launch {
            ConstraintWaiter.awaitUnmet(tracker, spec)
            future.cancel(true)
        }
        try {
            WorkerFutures.awaitResult(future, delegate)
        } finally {
            watcher.cancel()
        }
    }

/** RemoteSettingsFetcher's settings URL (private). */
interface Endpoint {
    fun url(): URL
}

/** RemoteSettingsFetcher's onSuccess callback. */
interface JsonHandler {
    suspend fun deliver(json: JSONObject)
}

/** RemoteSettingsFetcher's onFailure callback. */
interface FetchFailureHandler {
    suspend fun report(message: String)
}

/** WorkForegroundUpdater's task executor (a package field there). */
interface ForegroundTaskRunner {
    val taskExecutor: SerialSource
}

/** A task executor's serial executor. */
interface SerialSource {
    val serialExecutor: Any
}

/** work-runtime's ListenableFuture.await (internal): the future's value, cancelling it with the coroutine. */
object WorkerFutures {
    suspend fun <T : Any> awaitResult(future: ListenableFuture<T>, worker: Any?): T? {
        if (future.isDone) {
            return future.get()
        }
        return suspendCancellableCoroutine { cont ->
            future.addListener({
                try {
                    cont.resume(future.get())
                } catch (e: Throwable) {
                    cont.resumeWithException(e.cause ?: e)
                }
            }, { it.run() })
            cont.invokeOnCancellation { future.cancel(false) }
        }
    }
}

/** WorkForeground's future body: sets the worker's foreground through the updater. */
class UpdateTask(
    @JvmField val runner: ForegroundTaskRunner,
    @JvmField val id: UUID,
    @JvmField val info: ForegroundInfo,
    @JvmField val context: android.content.Context,
    @JvmField val kind: Int
) : () -> ListenableFuture<*> {
    override fun invoke(): ListenableFuture<*> =
        (runner as androidx.work.ForegroundUpdater).setForegroundAsync(context, id, info)
}

/** work-runtime's executor.launchFuture: the job that runs [task] on [executor]. */
class ExecutorJob(
    @JvmField val kind: Int,
    @JvmField val executor: Executor,
    @JvmField val task: () -> ListenableFuture<*>
)

/** work-runtime's launchFuture (internal): starts the job on its executor. */
object FutureBuilders {
    @JvmStatic
    fun launch(job: ExecutorJob): ListenableFuture<*> {
        val result = androidx.work.impl.utils.futures.SettableFuture.create<Any>()
        job.executor.execute {
            try {
                @Suppress("UNCHECKED_CAST")
                result.setFuture(job.task() as ListenableFuture<Any>)
            } catch (e: Throwable) {
                result.setException(e)
            }
        }
        return result
    }
}

/** ListenableFuture.await, as WorkForeground calls it. */
object FutureSupport {
    @Suppress("UNCHECKED_CAST")
    suspend fun await(future: ListenableFuture<*>): Any? = WorkerFutures.awaitResult(future as ListenableFuture<Any>, null)
}
