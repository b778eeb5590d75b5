/*
 * Runs the Xray tunnel as an Android VPN service. onCreate registers this instance with
 * XrayController, sets up the core environment and posts Connecting. onStartCommand either handles
 * a stop or restart action, or reads a VpnConfig extra, loads it and starts the core on a daemon
 * thread. startTunnel opens the tun interface, runs the receiver callback when it is enabled, and
 * moves the state to Connected. Every failure path ends in stopTunnel, while onDestroy clears the
 * shared start state only if this instance is still the registered one.
 */
package com.alrevex.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.util.Base64
import android.util.Log
import go.Seq
import libv2ray.Libv2ray
import unnamed.ActionParser
import unnamed.AddressValidator
import unnamed.AppLogger
import unnamed.DnsDefaults
import unnamed.ForegroundStopTask
import unnamed.ForegroundNotificationController
import unnamed.LifecycleHook
import unnamed.LocalizedText
import unnamed.MainThread
import unnamed.ReceiverRegistration
import unnamed.ServiceAction
import unnamed.ConnectionState
import unnamed.Strings
import unnamed.TunInterface
import unnamed.UserNotifier
import unnamed.VpnConfig
import unnamed.VpnServiceHandle
import unnamed.XrayController

class XrayVpnService : VpnService(), VpnServiceHandle {

    /**
     * Shows user-facing error text; startTunnel and onStartCommand report failures through it
     * before stopping.
     */
    val notifier by lazy { UserNotifier(this) }
    private val fallbackNotifier by lazy { UserNotifier(this) }
    /**
     * openTun in startTunnel creates the interface, and stopTun in releaseTunnelResources tears it
     * down.
     */
    private val vpnController by lazy { TunInterface(this) }
    /**
     * attach runs at the end of onCreate, and detach runs in onDestroy before super.onDestroy.
     */
    private val lifecycle by lazy { LifecycleHook(this) }
    private val receiverManager by lazy { ReceiverRegistration(this) }

    /** The service's log: lines that the log viewer shows. */
    val logger = lazy { AppLogger() }

    /** Frees what the running tunnel holds before the core restarts. */
    fun releaseResources() = releaseTunnelResources()

    fun releaseTunnelResources2() = releaseTunnelResources()

    fun releaseTunnelResources() {
        // The receiver is unregistered first, and each step has its own runCatching, so a failed
        // unregister still lets the tun be closed.
        arrayOf(receiverManager::unregister, vpnController::stopTun).forEach { op ->
            runCatching { op() }
        }
    }

    fun startTunnel() {
        // While the user has not granted VPN permission, prepare returns a non-null Intent, and
        // the tunnel is then left unopened without any message.
        if (prepare(this) != null) return

        try {
            // The remarks are null when no network is current. Default DNS servers that fail
            // AddressValidator are dropped, so the list may be empty.
            val started = vpnController.openTun(
                XrayController.state.currentNetwork()?.config?.remarks,
                DnsDefaults.defaultDnsServers.filter { AddressValidator.isValid(it) }
            )

            if (!started) {
                notifier.show(localizedText<String>("LBL_ERROR_INTERFACE_TUN", "Erro ao criar interface tun"))
                // stopTunnel also stops the service; the return keeps Connected from being posted
                // afterwards.
                stopTunnel()
                return
            }

            val registration = receiverManager
            val callback = registration.callback
            // The callback runs only when the registration is enabled, and its exceptions are
            // swallowed, so it cannot abort connecting.
            if (registration.enabled) {
                runCatching { callback() }
            }
            XrayController.serviceState.update(ConnectionState.Connected)
            val session = XrayController.state.currentNetwork()
            // The notification uses the profile name, or the app name when there is no session or
            // profile name.
            XrayController.postNotification(session?.profile?.name ?: XrayController.getAppName())
        } catch (error: Exception) {
            // An exception from any step above fills the %s slot with its message and tears the
            // tunnel down.
            notifier.show(localizedText<String>("LBL_ERROR", "Erro: %s", error.message))
            stopTunnel()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registering here lets onDestroy's compareAndSet tell whether this is still the current
        // instance.
        XrayController.serviceRef.set(this)
        val context = this
        // Seq gets the application context before the Libv2ray call below.
        Seq.setContext(context.applicationContext)
        val externalDir = context.getExternalFilesDir(ASSETS_DIR)
        // getExternalFilesDir returns null when external storage is unavailable; the private app
        // directory of the same name is then used.
        val path = externalDir?.absolutePath ?: context.getDir(ASSETS_DIR, 0).absolutePath

        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // copyOf(32) pads with zero bytes or truncates, so the key is always 32 bytes. A 16-byte
        // id becomes 16 id bytes plus 16 zeros, which encode to 43 URL-safe Base64 characters with
        // no padding.
        Libv2ray.initCoreEnv(path, Base64.encodeToString(deviceId.toByteArray().copyOf(32), Base64.URL_SAFE or Base64.NO_PADDING))
        XrayController.serviceState.post(ConnectionState.Connecting)
        XrayController.postNotification(XrayController.getAppName())
        lifecycle.attach()
    }

    override fun onDestroy() {
        // The foreground stop is queued to the main thread, while the notification cancel and
        // stopForeground below run immediately.
        MainThread.post(ForegroundStopTask(XrayController.lazyNotifier.value as ForegroundNotificationController, false))
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.cancel(1661)
        runCatching { stopForeground(Service.STOP_FOREGROUND_REMOVE) }

        // Only the currently registered instance clears the shared start state.
        if (XrayController.serviceRef.compareAndSet(this, null)) {
            val starts = XrayController.state
            // Interrupting the connection and listener threads and counting down the restart latch
            // wakes any thread still blocked on a start or restart.
            starts.connection.getAndSet(null)?.interrupt()
            starts.listener.getAndSet(null)?.interrupt()
            XrayController.restartLatch.getAndSet(null)?.countDown()
        }
        lifecycle.detach()
        super.onDestroy()
    }

    override fun onRevoke() {
        stopTunnel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stop returns START_NOT_STICKY so the system does not recreate the service; Restart keeps
        // it sticky.
        when (ActionParser.parse(intent?.action)) {
            ServiceAction.Stop -> {
                stopTunnel()
                return Service.START_NOT_STICKY
            }

            ServiceAction.Restart -> {
                XrayController.restartCore()
                return Service.START_STICKY
            }

            else -> {}
        }

        // API 34 and later use the typed getParcelableExtra. The safe cast turns a missing or
        // wrong-typed extra into null, and a null intent is replaced by an empty one, so it also
        // ends up null.
        val config = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            (intent ?: Intent()).getParcelableExtra(VPN_CONFIG_EXTRA, VpnConfig::class.java)
        } else {
            (intent ?: Intent()).getParcelableExtra<Parcelable>(VPN_CONFIG_EXTRA)
        }) as? VpnConfig

        if (config == null) {
            run {
                Log.w(TAG, "Missing xray config")
                XrayController.disconnect()
                stopSelf()
            }
            return Service.START_NOT_STICKY
        }

        // Both a thrown exception and a false result count as invalid. An exception is shown
        // first, then getOrDefault(false) sends both cases to the disconnect path.
        val result = runCatching { XrayController.loadProfile(this, config) }
        result.exceptionOrNull()?.let { error ->
            notifier.show(localizedText<String>("LBL_ERROR", "Erro: %s", error.message))
        }
        if (!result.getOrDefault(false)) {
            Log.w(TAG, "Invalid xray configuration")
            XrayController.disconnect()
            stopSelf()
            return Service.START_NOT_STICKY
        }

        val starts = XrayController.state
        // startCore runs on a thread named Xray-Start; the two callbacks let state replace and
        // clear its pending start thread.
        XrayController.startDaemonThread(
            XrayController,
            "Xray-Start",
            starts::replacePendingStartThread,
            starts::clearPendingStartThread
        ) { XrayController.startCore() }
        return Service.START_STICKY
    }

    fun stopTunnel() {
        // Resources are released before disconnect, each step guarded so one failure does not skip
        // the other, and stopSelf runs in every case.
        arrayOf(::releaseTunnelResources, XrayController::disconnect).forEach { op ->
            runCatching { op() }
        }
        stopSelf()
    }

    companion object {
        /**
         * Read (and the value dropped) by StateActionRunner case 24 before it releases the
         * service's resources: the read makes sure this class is initialized.
         */
        @JvmField
        var serviceState: Int = 0

        const val TAG = "XrayVpnService"
        const val ASSETS_DIR = "assets"
        const val VPN_CONFIG_EXTRA = "vpn_config"
    }
}

// Looks up a localized label, falling back to the built-in default text.
private inline fun <reified T> localizedText(key: String, fallback: String, vararg args: Any?): T {
    // A missing key falls back to a LocalizedText built from the key and the fallback text.
    var entry = Strings.current().entries[key] ?: LocalizedText(key, fallback, null)
    if (args.isNotEmpty()) {
        entry = entry.format(*args)
    }
    // Only String and CharSequence are supported; any other T throws IllegalStateException at
    // runtime.
    return when (T::class) {
        String::class -> entry.text as T
        CharSequence::class -> entry.asCharSequence() as T
        else -> error("Type ${T::class} not supported")
    }
}
