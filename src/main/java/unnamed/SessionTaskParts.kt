package unnamed

import android.content.Context
import vpn.mz.app.br.R

/** A running tunnel whose socket and descriptor SessionTask kind 3 closes together, once. */
interface TunnelHandle

/** Where SessionTask kind 0 reads from: its [store] answers a keyed query over given items. */
class ItemSource(@JvmField val store: ItemStore)

/** Answers a query for [key] over [items]. */
fun interface ItemStore {
    fun query(key: Any?, items: Any?): Any?
}

/** Gives the current items, read fresh on each call. */
fun interface ItemProvider {
    fun items(): Any?
}

/** A query request: its [target] names the key. */
class ItemRequest(@JvmField val target: ItemKey)

class ItemKey(@JvmField val key: Any?)

/**
 * A job that SessionTask kind 2 drives to its end: [step] with [stepInput] advances it and tells
 * (true) whether to go on.
 */
interface PollState {
    val stepInput: Any?

    fun isFinished(): Boolean

    fun step(input: Any?): Any?
}

/** Starts what a poll waits for. */
fun interface Trigger {
    fun fire()
}

/** Tells (true) that a poll was cancelled. */
fun interface CancelCheck {
    fun check(): Any?
}

/** One account check the app asked for: only the answer of the latest one ([id]) is shown. */
class UserCheckRequest(
    @JvmField val id: Long,
    @JvmField val context: Context,
    /** Whether the answer's connection count is held against the limit. */
    @JvmField val checkLimit: Boolean
) {
    /**
     * What the check is run with when BackgroundTaskRunnable kind 12 runs it through the
     * controller's [UserCheckController.client]: the device id, the user name and the password.
     */
    @JvmField
    var target: String = ""

    @JvmField
    var arguments: String = ""

    @JvmField
    var options: String = ""
}

/**
 * The account checks in flight: [pending] is the latest request, whose answer SessionTask kinds 5
 * and 6 show through [notifier]; [limiter] tells whether the connection limit is enforced, and
 * [limitAction] runs when it is exceeded.
 */
class UserCheckController(
    @JvmField val notifier: NotificationHelper,
    private val limiter: () -> Boolean,
    private val limitAction: (Context) -> Unit
) {
    @JvmField
    @Volatile
    var pending: UserCheckRequest? = null

    /** The checker that runs a request (BackgroundTaskRunnable kind 12); none until one is set. */
    @JvmField
    var client: UserChecker? = null

    fun limiterEnabled(): Any = limiter()

    fun onLimitExceeded(context: Context) = limitAction(context)
}

/** Shows a notification on the app's channel; the icon and id default as NotificationHelper's do. */
fun NotificationHelper.show(
    title: CharSequence,
    message: CharSequence,
    icon: Int = R.drawable.ic_notification,
    id: Int = 1001
) = NotificationHelper.showNotification(this, title, message, null, icon, id, 0)
