package unnamed

import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import android.view.inputmethod.InputMethodManager
import com.quatanix.presentation.ui.WebViewActivity
import java.io.IOException
import java.util.Collections
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Each instance runs one of several actions chosen by kind and casts receiver to the type that
 * action expects, so kind and receiver must be paired correctly or the cast throws
 * ClassCastException.
 */
class DispatchTask(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /** Runs the action, as its callers name the call. */
    fun execute(): Any? = invoke()

    fun call(): Any? = invoke()

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val ssh = this.receiver as SocksForwarder
                // Accept loop: runs until running is cleared or the server socket fails, since
                // closing the socket is what unblocks accept.
                while (ssh.running.get()) {
                    val client = try {
                        ssh.serverSocket.accept()
                    } catch (e: IOException) {
                        // An IOException from accept, including the socket being closed on
                        // shutdown, ends the loop rather than retrying.
                        break
                    }
                    // A slot is kept only while the server is still running
                    var acquired = false
                    try {
                        // Blocks while every client slot is taken, which caps concurrent clients
                        // at the semaphore's permit count.
                        ssh.slots.acquire()
                        // Running is checked again after acquiring, because a stop may have
                        // happened while this thread waited for a permit.
                        if (ssh.running.get()) {
                            acquired = true
                        } else {
                            ssh.slots.release()
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt flag is restored so the caller can still see it; acquired
                        // stays false and the loop exits.
                        Thread.currentThread().interrupt()
                    }
                    if (!acquired) {
                        // A client accepted without a slot is closed here, since no worker will
                        // ever own it.
                        runCatching { client.close() }
                        break
                    }
                    ssh.clients.add(client)
                    val worker: () -> Unit = {
                        try {
                            ssh.handleClient(client)
                        } finally {
                            // The worker owns the client and its permit: each is released exactly
                            // once, even if handleClient throws.
                            ssh.clients.remove(client)
                            client.close()
                            ssh.slots.release()
                        }
                    }
                    runCatching {
                        // Clients get their own daemon threads with a 256 KiB stack (256 * 1024 =
                        // 262144 bytes), so they never keep the process alive.
                        Thread(null, worker, "SshSocks-Client", 256L * 1024).apply { isDaemon = true }.start()
                    }.onFailure {
                        // If the thread cannot start, the worker's finally never runs, so the same
                        // cleanup is done here to avoid leaking the slot.
                        ssh.clients.remove(client)
                        runCatching { client.close() }
                        ssh.slots.release()
                    }
                }
            }
            1, 13 -> {
                val trackedTask = this.receiver as SessionController
                val snapshot = trackedTask.source.current()
                // A null snapshot clears the state instead of keeping a stale value.
                trackedTask.state.set(if (snapshot != null) ConfigStateMapper.toState(snapshot) else null)
            }
            2 -> {
                (this.receiver as ConnectionEvents).session.setActive(false)
            }
            3 -> {
                val runTask = this.receiver as FeedbackDispatcher
                val activity = runTask.activity
                showToast(activity, Strings.get<CharSequence>("LBL_SHOWING_AD", "Exibindo anuncio..."))
                runTask.ads as AdsController
                AdOptions()
            }
            4 -> {
                val openUrlTask = this.receiver as FeedbackDispatcher
                // Opens the web view only when a non-blank URL setting exists.
                if (!(PageSettings.get(SettingKeys.WEBVIEW_URL) as CharSequence).isBlank()) {
                    val context = openUrlTask.permissions.context
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("URL", null as String?)
                    context.startActivity(intent)
                }
            }
            5 -> {
                ChannelSender.send((this.receiver as ConnectionEvents).secondaryEvents, Unit)
            }
            6 -> {
                val requestTask = this.receiver as PermissionRequester
                requestTask.request(PermissionType.NOTIFICATIONS, PermissionCallback(requestTask, 3))
            }
            7 -> {
                val requestTask = this.receiver as PermissionRequester
                val context = requestTask.context
                // Battery optimization exemption is requested only when the app is not already
                // exempt.
                if (!(context.getSystemService("power") as PowerManager)
                        .isIgnoringBatteryOptimizations(context.packageName)
                ) {
                    requestTask.request(PermissionType.BATTERY_OPTIMIZATION, PermissionCallback(requestTask, 1))
                }
            }
            8 -> {
                val requestTask = this.receiver as PermissionRequester
                requestTask.request(PermissionType.VPN, PermissionCallback(requestTask, 4))
            }
            9 -> {
                val requestTask = this.receiver as PermissionRequester
                requestTask.request(PermissionType.OVERLAY, PermissionCallback(requestTask, 0))
            }
            10 -> {
                val requestTask = this.receiver as PermissionRequester
                requestTask.request(PermissionType.AUTOSTART, PermissionCallback(requestTask, 2))
            }
            11, 12 -> {
                (this.receiver as SessionController).refresh()
            }
            14 -> {
                val scanTask = this.receiver as VpnViewModel
                val tracker = scanTask.clientSession.value as ClientSession
                // The previous registration is cancelled first so repeated calls never leave two
                // receivers registered.
                tracker.registration?.cancel()
                tracker.registration = null
                val context = tracker.context
                tracker.registration = registerIpcReceiver(context, SessionCallback(3, tracker))
                IpcAction.send(IpcAction.RegisterClient, context)
                IpcAction.send(IpcAction.VoiceInteraction, context)
            }
            15 -> {
                val scanTask = this.receiver as VpnViewModel
                val tracker = scanTask.clientSession.value as ClientSession
                tracker.registration?.cancel()
                tracker.registration = null
            }
            16 -> {
                this.receiver as AppConfigStore
                return AppConfigStore.state.current() as Attributes
            }
            17 -> {
                val focusTask = this.receiver as NetworkChangeHandler
                val newFocus = focusTask.source.currentKey()
                val deviceId = DeviceInfo.id()
                focusTask.store.save(newFocus, deviceId)
                // The key is saved every time, but the listener fires only when the key differs
                // from the last one seen.
                if (focusTask.lastKey != newFocus) {
                    focusTask.lastKey = newFocus
                    focusTask.listener.onChanged()
                }
            }
            18, 25 -> {
                (this.receiver as VpnViewModel).refresh()
            }
            19 -> {
                val storageTask = this.receiver as BackgroundRunner
                // Work is handed to the runner's handler so it executes on that handler's thread,
                // not the caller's.
                storageTask.handler.post(RunnerTask(21, storageTask))
            }
            20 -> {
                ChannelSender.send((this.receiver as ConnectionEvents).primaryEvents, Unit)
            }
            21 -> {
                val inputTask = this.receiver as FeedbackDispatcher
                val inputManager = inputTask.activity.getSystemService("input_method") as InputMethodManager
                // A null window token is passed through as is.
                inputManager.hideSoftInputFromWindow(inputTask.windowToken.get() as IBinder?, 0)
            }
            22 -> {
                val selectionTask = this.receiver as AirplaneModeMonitor
                // Writes a single true boolean preference and returns whatever write returns.
                return selectionTask.write(AirplaneModeEvent(Collections.singletonList(AirplaneModeRequest(true))))
            }
            23 -> {
                val selectionTask = this.receiver as AirplaneModeMonitor
                return selectionTask.write(AirplaneModeEvent(Collections.singletonList(AirplaneModeRequest(false))))
            }
            24 -> {
                this.receiver as Strings
                return Strings.current()
            }
            26 -> {
                val trackedTask = this.receiver as VpnViewModel
                val navigation = trackedTask.navigation
                ChannelSender.send(navigation.actions, UiAction.ShowLogger)
            }
            27 -> {
                (this.receiver as VpnViewModel).navigation.open(PageAction.OpenPageWebView)
            }
            28 -> {
                val screenTask = this.receiver as VpnViewModel
                val navigation = screenTask.navigation
                ChannelSender.send(navigation.actions, UiAction.ShowMenu)
            }
            else -> {
                val trackedTask = this.receiver as VpnViewModel
                val navigation = trackedTask.navigation
                ChannelSender.send(navigation.actions, UiAction.ShowAdsRewarded)
            }
        }
        // Actions that produce no value return Unit.
        return Unit
    }
}
