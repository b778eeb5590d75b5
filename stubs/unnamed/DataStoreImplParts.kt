// Stand-ins for androidx.datastore.core.DataStoreImpl's internal parts (datastore-core 1.1.1: the store's own members, SingleProcessCoordinator's pieces, SharedPreferencesMigration's private members), called members only, for the library copies.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.StorageConnection
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex

/** The coordinator's version reads (InterProcessCoordinator.getVersion), as DataStoreImpl's copies call them. */
interface BackoffStepper {
    suspend fun readCounter(): Int

    suspend fun count(): Int
}

/** DataStoreImpl (internal in datastore-core): the members its copies call, in the forms they call them. */
interface Retrier {
    val connection: Lazy<StorageConnection<Any?>>

    /** The storage connection, as compiled code reads the lazy (Lazy.getValue). */
    val firstFlow: Lazy<Any?>

    val history: MutableCollection<Any?>

    suspend fun readState(requireLock: Boolean): StateSnapshot

    suspend fun readRecord(hasWriteFileLock: Boolean): ProgressState

    /** writeData(newData, updateCache). */
    suspend fun retry(newData: Any?, updateCache: Boolean): Int

    fun stepper(): BackoffStepper

    fun counter(): BackoffStepper

    /** The coordinator's incrementAndGetVersion, started. */
    fun countAsync(): Deferred<Any?>

    /** The coordinator, whose version is read with the caller's continuation. */
    fun delay(): VersionSource

    fun read(requireLock: Boolean, continuation: ContinuationRef): Any?

    fun write(newData: Any?, updateCache: Boolean, continuation: ContinuationRef): Any?
}

/** InterProcessCoordinator.getVersion called with the caller's continuation. */
interface VersionSource {
    fun fetch(continuation: ContinuationRef): Any?
}

/** Lazy.getValue(), the JVM name of Lazy.value, as compiled code calls it. */
fun <T> Lazy<T>.getValue(): T = value

/** StorageConnection.readScope called with the caller's continuation, for a connection held as a FlowSource. */
fun FlowSource.collect(block: TernaryFunction, continuation: ContinuationRef): Any? {
    @Suppress("UNCHECKED_CAST")
    val connection = this as StorageConnection<Any?>
    val call: suspend () -> Any? = {
        connection.readScope { locked -> callWithContinuation(block, this, locked) }
    }
    return call.startCoroutineUninterceptedOrReturn(continuation)
}

private suspend fun callWithContinuation(block: TernaryFunction, scope: Any?, locked: Boolean): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { block.invoke(scope, locked, it) }

/** InitializerApi's guard (DataStoreImpl.InitDataStore): set once initialization is complete. */
interface Gate {
    val isInitialized: Boolean
}

/** kotlinx.coroutines.sync.Mutex, waited on and released under these names. */
interface Source {
    suspend fun await()

    fun release(owner: Any?)
}

/** Stand-in for kotlinx.coroutines.sync.MutexImpl (internal): a coroutine mutex. */
open class SuspendLock : Mutex by Mutex()

/** A mutex that is also the [Source] that InitializerApi waits on. */
class TaskLock : SuspendLock(), Source {
    override suspend fun await() = lock(null)

    override fun release(owner: Any?) = unlock(owner)
}

/** WriteScope.writeData, as DataStoreImpl.writeData's lambda calls it. */
interface SecureFileWriter {
    suspend fun writeToFile(value: Any?)
}

/** DataStoreImpl.transformAndWrite's `newData` lambda: runs the transform on the current data. */
class TransformBlock(
    @JvmField val transform: TwoArgFunction,
    @JvmField val current: ProgressState,
    @JvmField val completion: ContinuationRef?,
    @JvmField val kind: Int
) : TwoArgFunction {
    /** [continuation] is the suspend call's; the scope is unused. */
    override fun invoke(scope: Any?, continuation: Any?): Any? = transform.invoke(current.value, continuation)
}

/** A suspend task run with the caller's continuation (StorageConnectionKt.readData's body). */
interface SuspendTask {
    fun run(continuation: ContinuationRef): Any?
}

/** DataStore's ReadScope, whose readData is called with the caller's continuation. */
interface SuspendSource {
    fun readData(continuation: ContinuationRef): Any?

    companion object {
        @JvmStatic
        fun runSuspending(source: SuspendSource, continuation: ContinuationRef): Any? = source.readData(continuation)
    }
}

/** InterProcessCoordinator (datastore-core), with its update notifications read through a call. */
interface ProcessCoordinator {
    suspend fun getVersion(): Int

    suspend fun incrementAndGetVersion(): Int

    suspend fun <T> lock(block: suspend () -> T): T

    suspend fun <T> tryLock(block: suspend (Boolean) -> T): T

    fun updates(): UpdateFlow
}

/** The coordinator's update notifications: a flow of Unit. */
typealias UpdateFlow = Flow<Unit>

/** kotlinx.coroutines.flow.SafeFlow (internal) for SingleProcessCoordinator's `flow { emit(Unit) }`. */
class BlockFlow(@JvmField val kind: Int, @JvmField val block: UpdateBlock) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) = block.run(collector)
}

/** SingleProcessCoordinator's updateNotifications body: emits Unit once. */
class UpdateBlock(@JvmField val kind: Int, @JvmField val completion: ContinuationRef?) {
    suspend fun run(collector: FlowCollector<Unit>) = collector.emit(Unit)
}

/** androidx.datastore.migrations.SharedPreferencesMigration's private members. */
interface PrefsMigrationSource {
    val sharedPrefs: Lazy<SharedPreferences>
    val keysToMigrate: MutableSet<String>?
    val context: Context
    val name: String
}

/** SharedPreferencesMigration's deleteSharedPreferences (private). */
object SharedPreferencesFiles {
    @JvmStatic
    fun delete(context: Context, name: String) {
        context.deleteSharedPreferences(name)
    }
}

/** A migration's suspending step (SharedPreferencesMigration's shouldRunMigration / migrate lambdas). */
interface MigrationStep {
    suspend fun run(): Any?
}

/** DataStoreImpl.InitDataStore (internal): the init tasks not yet run. */
interface DataStoreInit {
    var pendingSteps: MutableList<InitStep>?
}

/** One init task of InitDataStore: a suspend (InitializerApi) -> Unit. */
interface InitStep {
    suspend fun execute(api: Any?)
}
