/*
 * Runs one of two suspending bodies, chosen by the constructor, as a resumable loop keyed on
 * label. Variant 0 collects the store's first flow into a result cell and then fetches a version
 * number. If StoreCorruptionException is thrown, it writes the cell's value instead. Variant 1
 * reads a ProgressState, runs the transform on it in the given context, checks the state's data
 * hash and writes the result only when it changed. create copies the captured fields into a fresh
 * instance, so each run keeps its own label and savedState.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.CoroutineContext

// Suspending body with two variants chosen by [variant], driven as an explicit state machine over [label].
class DataStoreMutator : SuspendLambdaBase, ActionFunction {
    /**
     * Resume point: 0 on the first run, otherwise the suspension point last passed; any value
     * outside the handled ones makes invokeSuspend raise an error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds what the resumed step needs after a suspension: the cell to fill, the ProgressState
     * being checked, or the value being written.
     */
    @JvmField
    var savedState: Any? = null

    /**
     * Either 0 or 1; it decides the types that firstArg and secondArg are cast to.
     */
    @JvmField
    val variant: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val store: Retrier

    @JvmField
    val secondArg: Any?

    // Variant 0: reads the stored value and its version; when reading fails, the held value is written instead.
    constructor(
        dataCell: ResultHolder,
        store: Retrier,
        versionCell: IntHolder,
        completion: Continuation<Any?>?
    ) : super(1, completion) {
        variant = 0
        firstArg = dataCell
        this.store = store
        secondArg = versionCell
    }

    // Variant 1: runs the transform in the given context and writes its result when it differs from the current data.
    constructor(
        store: Retrier,
        context: CoroutineContext,
        transform: TwoArgFunction,
        completion: Continuation<Any?>?
    ) : super(1, completion) {
        variant = 1
        this.store = store
        firstArg = context
        secondArg = transform
    }

    /**
     * Starts a new instance at label 0, bound to the given continuation, so this instance's label
     * and savedState are not reused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(arg: Any?): Any? {
        val variant = this.variant
        val secondArg = this.secondArg
        val firstArg = this.firstArg
        val store = this.store
        val completion = arg as Continuation<Any?>
        return when (variant) {
            0 -> DataStoreMutator(firstArg as ResultHolder, store, secondArg as IntHolder, completion).invokeSuspend(Unit)
            else -> DataStoreMutator(store, firstArg as CoroutineContext, secondArg as TwoArgFunction, completion).invokeSuspend(Unit)
        }
    }

    /**
     * Entered first with Unit and then once per resume with the result of the call that suspended.
     * Each step saves its state and sets label before a call that may return COROUTINE_SUSPENDED,
     * and that marker is passed straight up.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val versionCell = secondArg as IntHolder
                val dataCell = firstArg as ResultHolder
                val state = label
                var outcome: Any? = result
                when (state) {
                    0 -> ResultUtils.throwOnFailure(outcome)
                    // Labels 1 and 2 fall through to the try block, which checks the label again
                    // to pick the collect continuation or the version continuation.
                    1, 2 -> {}
                    // Resume after the fallback write: the write's result becomes the version in
                    // the cell saved before suspending.
                    3 -> {
                        val target = savedState as IntHolder
                        ResultUtils.throwOnFailure(outcome)
                        target.value = (outcome as Number).toInt()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val target: IntHolder
                    // Label 2 means only the fetched version is left to store.
                    if (state != 2) {
                        val cell: ResultHolder
                        if (state == 0) {
                            savedState = dataCell
                            label = 1
                            outcome = (store.firstFlow.getValue() as FlowSource).collect(SuspendCallWrapper(3, null), this)
                            if (outcome === suspended) return suspended
                            cell = dataCell
                        } else {
                            cell = savedState as ResultHolder
                            ResultUtils.throwOnFailure(outcome)
                        }
                        // The collected value is stored before the version read, so a
                        // StoreCorruptionException during that read still leaves the new data in
                        // dataCell for the write below.
                        cell.value = outcome
                        val versionSource = store.delay()
                        savedState = versionCell
                        label = 2
                        outcome = versionSource.fetch(this)
                        if (outcome === suspended) return suspended
                        target = versionCell
                    } else {
                        target = savedState as IntHolder
                        ResultUtils.throwOnFailure(outcome)
                    }
                    target.value = (outcome as Number).toInt()
                    return Unit
                } catch (ignored: StoreCorruptionException) {
                }
                // Reached only after a StoreCorruptionException from either read; the value already in
                // dataCell, possibly still the initial one, is written back as the fallback.
                val current = dataCell.value
                savedState = versionCell
                label = 3
                // The numeric result of write is stored as the version.
                outcome = store.write(current, true, this)
                if (outcome === suspended) return suspended
                versionCell.value = (outcome as Number).toInt()
                return Unit
            }

            else -> {
                val state = label
                var outcome: Any? = result
                val current: ProgressState
                // Label 2 resumes after the transform: the state comes back from savedState and
                // outcome holds the transformed value.
                if (state == 2) {
                    current = savedState as ProgressState
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    when (state) {
                        0 -> {
                            ResultUtils.throwOnFailure(outcome)
                            label = 1
                            outcome = store.read(true, this)
                            if (outcome === suspended) return suspended
                        }
                        1 -> ResultUtils.throwOnFailure(outcome)
                        3 -> {
                            val written = savedState
                            ResultUtils.throwOnFailure(outcome)
                            // A resume after a write returns the transformed value saved before
                            // suspending, not the write's own result.
                            return written
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                    current = outcome as ProgressState
                    val context = firstArg as CoroutineContext
                    val block = TransformBlock(secondArg as TwoArgFunction, current, null, 7)
                    savedState = current
                    label = 2
                    outcome = CoroutineCalls.runWithin(context, block, this)
                    if (outcome === suspended) return suspended
                }
                val data = current.value
                // A null value counts as hash 0. If the transform changed the data in place, so
                // that its hashCode no longer equals the state's hashCode field, the error below
                // is raised and nothing is written.
                if ((data?.hashCode() ?: 0) == current.hashCode) {
                    // An equal result is returned without writing; a different one is saved first
                    // so the label 3 resume can return it.
                    if (current.value != outcome) {
                        savedState = outcome
                        label = 3
                        if (store.write(outcome, true, this) === suspended) {
                            return suspended
                        }
                    }
                    return outcome
                }
                error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            }
        }
    }
}
