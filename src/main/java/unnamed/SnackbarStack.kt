package unnamed

/**
 * The main screen's store of messages and actions: each action dispatched here goes on to the
 * screen's [bus], for whoever collects it; [delegate] answers whether the top message may go.
 */
class SnackbarStack(@JvmField val delegate: Resolver, @JvmField val bus: EventBus) {
    /** Settles the message on top of the stack; the argument says whether it was dismissed. */
    fun interface Resolver {
        fun resolve(dismissed: Boolean): Any?
    }

    fun dispatch(action: Any) {
        bus.post(action)
    }
}

/** A store whose [handler] takes the actions that its tasks dispatch. */
class ActionStore(@JvmField val handler: Any?)

/** Dispatches nothing that changes the screen: an import with nothing to do. */
class ImportTask(@JvmField val store: ActionStore)

/** Dispatches [ClearAction] to its store. */
class CleanupTask(@JvmField val store: ActionStore)

/** Dispatches [ReloadAction] to its store. */
class ResetTask(@JvmField val store: ActionStore)

/** Dispatches [StopAction] to its store. */
class PurgeTask(@JvmField val store: ActionStore)

/** Dispatches [CloseAction] to its store. */
class RefreshTask(@JvmField val store: ActionStore)

/** An action that changes nothing. */
object NoopAction

/** Asks for pending work to be written out. */
object FlushAction

/** Asks for the screen's data to be read again. */
object ReloadAction

/** Asks for the running connection to stop. */
object StopAction

/** Asks for the open dialog to close. */
object CloseAction

/** A value worked out on request. */
fun interface ComputedValue {
    fun compute(): Any?

    companion object {
        @JvmStatic
        fun compute(value: ComputedValue): Any? = value.compute()
    }
}

/** Opens a database by name (":memory:" for one held in memory). */
fun interface Openable {
    fun open(name: String): Any?
}

/** Holds a latch that a task waits on until it is released. */
class LatchHolder(@JvmField val latch: java.util.concurrent.CountDownLatch)
