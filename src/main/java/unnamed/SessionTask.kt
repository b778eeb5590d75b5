/*
 * Runs one of several small jobs chosen by the integer kind, each branch casting the three untyped
 * arguments to the types it expects. The branches query a store, unregister or register a network
 * callback, step a poll until it finishes, close a socket and a tunnel descriptor once, and
 * deliver a user-check result or failure. The result and failure branches share the controller's
 * pending field. Each acts only while pending carries its own request id, then clears pending only
 * if it still does.
 */
package unnamed

import androidx.work.Logger
import android.net.ConnectivityManager.NetworkCallback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.ParcelFileDescriptor

import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean

import vpn.mz.app.br.R

/**
 * Several small callbacks sharing one class: [kind] selects the task to run,
 * [first], [second] and [third] hold its arguments.
 */
class SessionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {

    // Closes the socket and the tunnel descriptor once; the handle is not kept.
    constructor(
        closed: AtomicBoolean,
        handle: TunnelHandle,
        socket: Socket,
        descriptor: ParcelFileDescriptor
    ) : this(closed, socket, descriptor, 3)

    /** Runs the task; the socket pipe calls its closer this way once a copy ends. */
    fun execute(): Any? = invoke()

    /**
     * Arguments that don't match the types a branch expects fail at its cast with
     * ClassCastException; kinds 0 to 5 have their own branches and every other value takes the
     * failure branch.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val source = first as ItemSource
                val provider = second as ItemProvider
                val request = third as ItemRequest
                val store = source.store
                val items = provider.items()
                // Queries the source's store with the request target's key and the provider's
                // current items, and returns the store's answer unchanged.
                return store.query(request.target.key, items)
            }
            1 -> {
                val registration = first as CallbackRegistration
                val manager = second as ConnectivityManager
                val callback = third as NetworkCallback
                // The registered flag guards the call, so the manager is only asked to drop a
                // callback that was actually registered, for example through kind 4.
                if (registration.registered) {
                    Logger.get().debug(ConstraintLog.tag, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            2 -> {
                val poll = first as PollState
                val trigger = second as Trigger
                val cancelCheck = third as CancelCheck
                // Starting at true means a poll that is already finished returns true without
                // firing the trigger.
                var finished = true
                if (!poll.isFinished()) {
                    trigger.fire()
                    // Keep stepping until finished, cancelled or a step reports failure.
                    while (true) {
                        // Cancellation is checked before every step. A cancel, or a step returning
                        // false, ends the loop with false. If two steps return true and the poll
                        // then reports finished, the result stays true.
                        if (!(cancelCheck.check() as Boolean)) {
                            if (poll.isFinished()) {
                                break
                            }
                            if (poll.step(poll.stepInput) as Boolean) {
                                continue
                            }
                        }
                        finished = false
                        break
                    }
                }
                return finished
            }
            3 -> {
                val closed = first as AtomicBoolean
                val socket = second as Socket
                val descriptor = third as ParcelFileDescriptor
                // compareAndSet lets only the first caller close anything, even when both copy
                // directions call the closer. Each close has its own try, so a failing socket
                // close still lets the descriptor close.
                if (closed.compareAndSet(false, true)) {
                    try {
                        socket.close()
                    } catch (e: Throwable) {
                    }
                    try {
                        descriptor.close()
                    } catch (e: Throwable) {
                    }
                }
                return Unit
            }
            4 -> {
                (first as ConnectivityManager).registerNetworkCallback(
                    second as NetworkRequest,
                    third as NetworkCallback
                )
                // Counterpart to kind 1, which unregisters the same kind of callback.
                return Unit
            }
            5 -> {
                val checker = first as UserCheckController
                val request = second as UserCheckRequest
                val requestId = request.id
                val info = third as UserInfo
                // Pending is read once for the id check and read again before clearing, because it
                // may change while the result is being delivered.
                val pending = checker.pending
                val notifier = checker.notifier
                // Only the result of the latest request is shown.
                if (pending != null && pending.id == requestId) {
                    val context: Context = request.context
                    IpcAction.CheckUserResult.send(context, info.summary())
                    val quiet = AppState.quietMode
                    // Quiet mode suppresses only notifications; the IPC result above is still
                    // sent.
                    if (!(quiet.current() as Boolean)) {
                        // Each text comes from the string table by key, with a built-in
                        // LocalizedText used when the key is absent.
                        val title = (Strings.table().entries["LBL_CHECK_USER_TITLE"]
                            ?: LocalizedText("LBL_CHECK_USER_TITLE", "INFO. DO USUARIO", null)).styled() as CharSequence
                        val template = (Strings.table().entries["LBL_CHECK_USER_MESSAGE"]
                            ?: LocalizedText(
                                "LBL_CHECK_USER_MESSAGE",
                                "\ud83d\udc64 Nome de usuario: {username}<br>\ud83d\udcc6 Expira em: {expiration_date}<br>\ud83d\udcc5 Dias restantes: {expiration_days}<br>\ud83d\udeab Conexoes: {count_connections}|{limit_connections}",
                                null
                            )).text as String
                        // fill substitutes the user info into the template's braced placeholders.
                        // The fixed ids 1000 and 1001 keep the result and limiter notices apart.
                        notifier.show(title, info.fill(template), icon = R.drawable.ic_calendar, id = 1000)
                    }
                    // The limiter runs only if the request asks for it, the limiter is enabled,
                    // and connections strictly exceed the maximum. With a maximum of 3, three
                    // connections pass and four trigger it.
                    if (request.checkLimit && checker.limiterEnabled() as Boolean && info.connections > info.maxConnections) {
                        checker.onLimitExceeded(context)
                        IpcAction.LimitExceeded.send(context, "")
                        if (!(quiet.current() as Boolean)) {
                            val title = (Strings.table().entries["LBL_LIMITER_TITLE"]
                                ?: LocalizedText("LBL_LIMITER_TITLE", "LIMITER", null)).styled() as CharSequence
                            val text = (Strings.table().entries["LBL_LIMITER_TEXT"]
                                ?: LocalizedText(
                                    "LBL_LIMITER_TEXT",
                                    "Desculpe, mas atualmente o numero maximo de conexoes permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informacoes. Obrigado",
                                    null
                                )).styled() as CharSequence
                            notifier.show(title, text, icon = R.drawable.ic_warning, id = 1001)
                        }
                    }
                    // Pending is checked again so that a newer request stored while this one was
                    // handled is not cleared.
                    val current = checker.pending
                    if (current != null && current.id == requestId) {
                        checker.pending = null
                    }
                }
                return Unit
            }
            else -> {
                val checker = first as UserCheckController
                val request = second as UserCheckRequest
                val requestId = request.id
                val error = third as Throwable
                val pending = checker.pending
                if (pending != null && pending.id == requestId) {
                    val context: Context = request.context
                    // A null error message becomes an empty string, which is both sent and shown.
                    val message = error.message ?: ""
                    IpcAction.CheckUserFailed.send(context, message)
                    if (!(AppState.quietMode.current() as Boolean)) {
                        val notifier = checker.notifier
                        val title = (Strings.table().entries["LBL_CHECKING_USER_FAILED"]
                            ?: LocalizedText("LBL_CHECKING_USER_FAILED", "Falha ao verificar usuario", null)).styled() as CharSequence
                        // This notice passes no icon or id, unlike the result and limiter notices.
                        notifier.show(title, message)
                    }
                    val current = checker.pending
                    if (current != null && current.id == requestId) {
                        checker.pending = null
                    }
                }
                return Unit
            }
        }
    }
}
