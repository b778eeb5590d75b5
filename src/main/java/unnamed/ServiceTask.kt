/*
 * Wraps a numbered action as a no-argument function, so it can be passed wherever a () -> Any?
 * callback is expected. invoke dispatches on key, and the result type depends on the branch.
 * Several branches act on the service held by XrayController and skip the work when no service is
 * registered.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import com.alrevex.service.XrayVpnService
import unnamed.DirectMode.INSTANCE

class ServiceTask(val key: Int) : () -> Any? {

    /**
     * Building from a Worker always uses key 7, so invoke() throws the foreground-info error.
     */
    constructor(worker: Worker) : this(7)

    /** Runs this task's action now (the Xray stop loop starts through it). */
    fun start(): Any? = invoke()

    /**
     * Keys 3 and 4 are empty blocks and return Unit. Any key not listed, including negative ones,
     * runs the stop-loop branch at the end.
     */
    override fun invoke(): Any? = when (key) {
        0 -> Handler(Looper.getMainLooper())
        1 -> true
        2 -> {
            DnsRouting.instance.trigger()
            Unit
        }
        3 -> {
        }

        4 -> {
        }

        5 -> {
            val xrayOption = XrayVariant.XRAY
            // Names are uppercased before use, so a later option whose uppercased name matches an
            // earlier one replaces it in the map.
            buildMap {
                listOf(
                    INSTANCE,
                    SshDirectChannelType.INSTANCE,
                    SshProxyType.SSH_PROXY,
                    SslType,
                    WebSocketType,
                    DnsType,
                    UdpType,
                    V2rayType,
                    xrayOption,
                    CustomType,
                ).forEach { option ->
                    put(option.name.uppercase(), option)
                }
                // Written last, so the key XRAY maps to xrayOption whatever that option's own name
                // uppercases to.
                put("XRAY", xrayOption)
            }
        }

        6 -> {
            // The cast throws if the stored value is null or not a String.
            AppConfigStore.store.get(AttrKey.LABEL) as String
        }

        7 -> {
            throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`")
        }

        8 -> {
            val service = XrayController.getService()
            if (service != null) {
                (service as XrayVpnService).startTunnel()
            }
            Unit
        }

        9 -> {
            XrayController.stateCallbacks.dispatch(IdleState)
            val profile = XrayController.state.currentNetwork()
            // Falls back to the app name when there is no current network, or when its profile or
            // name is null.
            XrayController.postNotification(profile?.profile?.name ?: XrayController.getAppName())
        }

        10 -> {
            // Key 11 is passed as a deferred lookup of the current service, not the service
            // itself.
            ForegroundNotificationController(ServiceTask(11), XrayController.serviceKey)
        }

        11 -> {
            XrayController.getService() as XrayVpnService?
        }

        12 -> {
            val service = XrayController.getService()
            if (service != null) {
                (service as XrayVpnService).startTunnel()
            }
            Unit
        }

        13 -> {
            val service = XrayController.getService()
            if (service != null) {
                (service as XrayVpnService).releaseTunnelResources2()
            }
            Unit
        }

        else -> {
            // A failure to stop is not rethrown. The request flag is cleared, the error message is
            // logged to the service's notifier if a service exists, and Unit is returned in every
            // case.
            runCatching {
                XrayController.coreController.stopLoop()
            }.onFailure { error ->
                XrayController.stopLoopRequested.set(false)
                XrayController.getService()?.let {
                    val entry = (Strings.current().entries["LBL_ERROR"] as LocalizedText?
                        ?: LocalizedText("LBL_ERROR", "Erro: %s", null)).format(error.message)
                    (it as XrayVpnService).notifier.logResource(entry.text as String)
                }
            }
            Unit
        }
    }
}
