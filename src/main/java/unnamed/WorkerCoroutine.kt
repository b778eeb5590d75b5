/*
 * Top-level suspend helpers. One waits on constraint tracking and then cancels a future. One
 * downloads and parses JSON over HTTPS. One keeps per-table observer counts around an invalidation
 * stream, and one pushes a worker's ForegroundInfo through a serial executor. Any shared state
 * lives in the objects passed in.
 */
package unnamed

import android.content.Context
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.HttpsURLConnection
import kotlin.concurrent.withLock
import org.json.JSONObject
import androidx.work.Logger
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec

suspend fun refreshCounter(
    tracker: WorkConstraintsTracker,
    spec: WorkSpec,
    counter: AtomicInteger,
    future: CancellableFuture,
) {
    val value = ConstraintWaiter.awaitUnmet(tracker, spec)
    // The counter is written before the cancel, so the value is already stored when the future is
    // cancelled with interruption allowed.
    counter.set(value)
    future.cancel(true)
}

suspend fun runConstrainedWorker(
    worker: ConstraintTrackingWorker,
    delegate: BackgroundWorker,
    tracker: WorkConstraintsTracker,
    spec: WorkSpec,
): Any? {
    return worker.d(delegate, tracker, spec)
}

suspend fun fetchJson(
    endpoint: Endpoint,
    headers: Map<*, *>,
    onJson: JsonHandler,
    onError: FetchFailureHandler,
) {
    var connection: HttpsURLConnection? = null
    try {
        connection = (endpoint.url().openConnection() as HttpsURLConnection).apply {
            requestMethod = "GET"
            setRequestProperty("Accept", "application/json")
            for ((name, value) in headers) {
                setRequestProperty(name as String, value as String)
            }
        }
        // Only HTTP 200 is read; any other status, including other 2xx codes, goes to onError with
        // the code.
        val code = connection.responseCode
        if (code == HttpsURLConnection.HTTP_OK) {
            val stream = connection.inputStream
            val reader = BufferedReader(InputStreamReader(stream))
            val body = try {
                buildString {
                    // readLine drops line terminators, so lines are joined directly: a body of
                    // three lines {, "a":1 and } becomes {"a":1}, which still parses.
                    var line = reader.readLine()
                    while (line != null) {
                        append(line)
                        line = reader.readLine()
                    }
                }
            } finally {
                reader.close()
                stream.close()
            }
            onJson.deliver(JSONObject(body))
        } else {
            onError.report("Bad response code: $code")
        }
    } catch (error: Exception) {
        // Catches failures from opening, header casts, reading, JSON parsing and onJson.deliver
        // itself, so an exception thrown by the handler is also reported through onError.
        onError.report(error.message ?: error.toString())
    } finally {
        connection?.disconnect()
    }
}

/**
 * Declared Nothing, so it only ends by an exception such as cancellation, and the finally block
 * then undoes its increments.
 */
suspend fun observeTables(
    observer: TableObserver,
    ids: IntArray,
    names: Array<String>,
    collector: ValueCollector,
): Nothing {
    val counter = observer.counter
    // Count observers per table; the first observer of a table requires a sync
    var firstInvalidation = false
    (counter.lock as ReentrantLock).withLock {
        ids.forEach { id ->
            val oldCount = (counter.counts as LongArray)[id]
            (counter.counts as LongArray)[id] = oldCount + 1
            // A table going from 0 to 1 observer flags a sync. For example, counts[3] = 0 becomes
            // 1 and triggers it, while a second observer taking it from 1 to 2 does not. A table
            // id repeated in ids is counted twice.
            if (oldCount == 0L) {
                counter.needsSync = true
                firstInvalidation = true
            }
        }
    }
    // The sync block is launched at most once per call, outside the lock and after all counts are
    // updated.
    if (firstInvalidation) {
        val context = DatabaseContexts.contextFor(observer.database)
        CoroutineCalls.runIn(
            context,
            TableSyncBlock(observer, null, 6)
        )
    }
    try {
        val holder = ResultHolder()
        observer.invalidations.observe(
            ChangedKeysCollector(holder, collector, names, ids)
        )
    } finally {
        (counter.lock as ReentrantLock).withLock {
            ids.forEach { id ->
                val oldCount = (counter.counts as LongArray)[id]
                (counter.counts as LongArray)[id] = oldCount - 1
                // Dropping to 0 only sets needsSync; no sync is launched here.
                if (oldCount == 1L) {
                    counter.needsSync = true
                }
            }
        }
    }
}

suspend fun updateForeground(
    worker: BackgroundWorker,
    spec: WorkSpec,
    runner: ForegroundTaskRunner,
    context: Context,
): Any? {
    val workerName = spec.workerClassName
    // A null ForegroundInfo fails with IllegalStateException naming the worker class.
    val foregroundInfo = WorkerFutures.awaitResult(
        worker.foregroundInfoAsync(),
        worker
    ) ?: error("Worker was marked important ($workerName) but did not provide ForegroundInfo")
    Logger.get().debug(ForegroundUpdates.TAG, "Updating notification for $workerName")
    val executor = runner.taskExecutor.serialExecutor as SerialExecutor
    val task = UpdateTask(
        runner,
        worker.params.id,
        foregroundInfo,
        context,
        3
    )
    // The update runs on the runner's serial executor, and the caller suspends until it finishes
    // and then returns its result.
    val future = FutureBuilders.launch(
        ExecutorJob(
            5,
            executor,
            task
        )
    )
    return FutureSupport.await(future)
}
