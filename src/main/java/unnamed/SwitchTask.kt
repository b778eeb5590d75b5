/*
 * Packs many zero-argument actions behind one bound function reference. invoke switches on
 * selector and casts the bound receiver to the type that case expects, so whoever constructs it
 * must pair each selector with a matching receiver. The cases enable Firebase messaging, read or
 * apply session state, open or close SSH sockets, check the current thread, start, stop and tear
 * down the VPN service, send view-model actions and UI events, and grant an ad reward. Each case
 * returns either a computed value or Unit.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.calvadex.service.QuataNixVpnService
import com.tencent.mmkv.MMKV
import java.net.Socket
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference whose body is chosen by [selector].
class SwitchTask(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String?,
    flags: Int,
    @JvmField val selector: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /** Runs the body, as Java callers name the call. */
    fun execute(): Any? = invoke()

    /**
     * A receiver of the wrong type for its selector fails with ClassCastException at the cast;
     * every selector above 28 runs the final branch.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> return (receiver as SocketFactory).compute()

            1 -> {
                val instance: FirebaseMessaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(AppInstance.getDefault())
                }
                // ensureActive runs on the default app before its context is used to persist the
                // export_to_big_query flag; apply writes that preference asynchronously.
                val app = AppInstance.getDefault()
                app.ensureActive()
                app.context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    .putBoolean("export_to_big_query", true).apply()
                NotificationProxy.initialize(instance.b, instance.c, instance.g())
                val executor: ScheduledThreadPoolExecutor = instance.g
                val context: Context = instance.b
                // On API 29 and above the delegation task runs on the messaging executor and its
                // task completes later. Below 29 an already completed task with a null result is
                // used, so the same listener attaches on every version.
                val task = if (Build.VERSION.SDK_INT >= 29) {
                    val source = TaskSource()
                    executor.execute(DelegationTask(context, true, source))
                    source.task
                } else {
                    ReadyTasks.completed(null)
                }
                task.addListener(SuccessHandler(1), MessagingCallback(instance, 2))
                PushSetup.onMessagingEnabled()
                return Unit
            }

            // Takes the snapshot with false and returns only its value, with no side effects here.
            2 -> return (receiver as SessionController).state.snapshot(false).value

            3 -> {
                val controller = receiver as SessionController
                // Unlike case 2 the snapshot is taken with true. The listener always receives the
                // value, but applyState runs, and true is returned, only when the snapshot reports
                // a change.
                val snapshot = controller.state.snapshot(true)
                val listener = controller.listener
                val value = snapshot.value
                listener.onState(value)
                var applied = true
                if (!snapshot.changed) {
                    applied = false
                } else {
                    controller.applyState(value)
                }
                return applied
            }

            4 -> {
                (receiver as SshConnection).closeTransport()
                return Unit
            }

            5 -> {
                val connection = receiver as SshConnection
                val socket: Socket = connection.socketFactory.createSocket()
                socket.tcpNoDelay = true
                // getAndSet installs the new socket and returns the old one in a single atomic
                // step; the old socket, if present, is closed only after it has been replaced in
                // socketRef.
                val previous = connection.socketRef.getAndSet(socket) as Socket?
                if (previous != null) {
                    previous.close()
                }
                return Unit
            }

            6 -> {
                (receiver as RacingConnector).close()
                return Unit
            }

            // Cases 7 and 8 match the current thread's name prefix case-sensitively.
            7 -> return Thread.currentThread().name.startsWith("Firebase Background Thread #", false)

            8 -> return Thread.currentThread().name.startsWith("Firebase Blocking Thread #", false)

            // True on any thread other than the main looper's thread.
            9 -> return !Looper.getMainLooper().isCurrentThread

            // Cases 10 and 12 run the same steps: dispatch INITIAL first, then apply a profile
            // mapped from the current settings.
            10 -> {
                val service = receiver as QuataNixVpnService
                (service.statusDispatcher.getValue() as StatusDispatcher).dispatch(ServiceSignal.INITIAL)
                service.applyProfile(ConfigMapper.toProfile(service.settings.current()))
                return Unit
            }

            11 -> {
                val proxy = receiver as VpnProxy
                // active is read while holding the proxy's monitor.
                val active: Boolean = synchronized(proxy) {
                    proxy.active
                }
                return active
            }

            12 -> {
                val service = receiver as QuataNixVpnService
                (service.statusDispatcher.getValue() as StatusDispatcher).dispatch(ServiceSignal.INITIAL)
                service.applyProfile(ConfigMapper.toProfile(service.settings.current()))
                return Unit
            }

            13 -> {
                (receiver as QuataNixVpnService).shutdown()
                return Unit
            }

            14 -> {
                (receiver as QuataNixVpnService).disconnect()
                return Unit
            }

            15 -> return (receiver as VpnProxy).status()

            16 -> {
                (receiver as Connector).connect()
                return Unit
            }

            17 -> {
                val service = receiver as QuataNixVpnService
                // With no session nothing happens. Otherwise the worker is cancelled if one
                // exists, and then both the worker and the service's session reference are
                // cleared.
                val session = service.session
                if (session != null) {
                    val worker = session.worker
                    if (worker != null) {
                        worker.cancel()
                    }
                    session.worker = null
                    service.session = null
                }
                return Unit
            }

            18 -> {
                (receiver as ViewModelHolder).viewModel.loadData()
                return Unit
            }

            19 -> {
                val guard = (receiver as ViewModelHolder).viewModel.sessionGuard()
                val handle: Activatable = guard.handle
                // The deactivate reference is built in advance but called only when the handle is
                // active; otherwise the guard's fallback runs.
                val reference = DispatchTask(0, handle, Activatable::class.java, "deactivate", "deactivate()Z", 0, 23)
                if (handle.active) {
                    reference.call()
                } else {
                    guard.fallback.execute()
                }
                return Unit
            }

            20 -> {
                val sheet = receiver as RewardSheet
                val store = sheet.rewardStore.getValue() as RewardStore
                val kv: MMKV = store.kv
                val key: String = store.key
                // The stored total defaults to 240 when the key is missing and gets 7200 added as
                // a Long before clamping to the Int range. So 240 becomes 7440, and a value near
                // Int.MAX_VALUE stays at 2147483647 instead of wrapping.
                val total = (kv.decodeInt(key, 240) + 7200L).coerceIn(0L, 2147483647L).toInt()
                // A negative stored value can still give a negative sum, which is saved as 0; for
                // example, -10000 gives -2800, which becomes 0.
                kv.encode(key, if (total >= 0) total else 0)
                val tracker = (sheet.viewModel.getValue() as VpnViewModel).rewardTracker
                val info = tracker.source.current()
                val amount = info.amount
                val label = info.label
                EventQueue.post(RewardGrantedEvent(amount, amount, label, tracker))
                val dialog = sheet.dialog as RewardDialog?
                if (dialog != null) {
                    dialog.dismiss()
                }
                // The toast is skipped when the sheet has no context. The localized
                // LBL_ADS_REWARD_SUCCESS entry is used when present; otherwise a built-in
                // Portuguese message is used.
                val context: Context? = sheet.currentContext()
                if (context != null) {
                    var entry = Strings.current().entries.get("LBL_ADS_REWARD_SUCCESS") as LocalizedText?
                    if (entry == null) {
                        entry = LocalizedText("LBL_ADS_REWARD_SUCCESS", "Pronto! Voce ganhou 2 horas de conexao.", null)
                    }
                    // kind is always CharSequence, so the String branch is not taken and the text
                    // comes from asCharSequence.
                    val kind = CharSequence::class
                    val message: CharSequence
                    if (kind.equals(String::class)) {
                        message = entry.text as CharSequence
                    } else {
                        if (!kind.equals(CharSequence::class)) {
                            error("Type ${CharSequence::class} not supported")
                        }
                        message = entry.asCharSequence() as CharSequence
                    }
                    showToast(context, message)
                }
                return Unit
            }

            21 -> {
                val sheet = receiver as RewardSheet
                // Cancels the dialog's action, then reads the dialog again and makes the grant
                // button visible, since 0 is View.VISIBLE.
                val dialog = sheet.dialog as RewardDialog?
                if (dialog != null) {
                    dialog.cancelAction()
                }
                val current = sheet.dialog as RewardDialog?
                if (current != null) {
                    current.binding.btnGrantReward.setVisibility(0)
                }
                return Unit
            }

            22 -> {
                StateUpdates.emit((receiver as DiagnosticRepository).state.selection, null)
                return Unit
            }

            // Cases 23 and 24 send StartVpn or StopVpn through the view model's actions, while
            // cases 25 to 27 emit a UiAction to its events flow instead.
            23 -> {
                (receiver as ViewModelHolder).viewModel.actions.send(ActionKind.StartVpn)
                return Unit
            }

            24 -> {
                (receiver as ViewModelHolder).viewModel.actions.send(ActionKind.StopVpn)
                return Unit
            }

            25 -> {
                val actions = (receiver as ViewModelHolder).viewModel.actions
                val event = UiAction.ShowAdsRewarded
                StateUpdates.emit(actions.events, event)
                return Unit
            }

            26 -> {
                val actions = (receiver as ViewModelHolder).viewModel.actions
                val event = UiAction.ShowLogger
                StateUpdates.emit(actions.events, event)
                return Unit
            }

            27 -> {
                val actions = (receiver as ViewModelHolder).viewModel.actions
                val event = UiAction.ShowMenu
                StateUpdates.emit(actions.events, event)
                return Unit
            }

            28 -> {
                (receiver as ViewModelHolder).viewModel.updateDeviceInfo()
                return Unit
            }

            else -> {
                // Every remaining selector lands here: the request client refreshes using the
                // application context and false.
                val viewModel = (receiver as ViewModelHolder).viewModel
                val requestFlow: RequestFlow = viewModel.requestFlow
                val app: Context = viewModel.app
                requestFlow.client.refresh(app.applicationContext, false)
                return Unit
            }
        }
    }
}
