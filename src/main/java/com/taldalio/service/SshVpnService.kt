/*
 * An Android VpnService whose lifecycle is driven through VpnController. onCreate registers the
 * instance in serviceRef, publishes Connecting and starts ServiceManager. onStartCommand maps each
 * intent action to stop, restart or start. The stopping flag lets stopService run cleanup and
 * VpnController.stop once until a new start command clears it. onRevoke and onDestroy reuse this
 * teardown. openTunInterface opens the tunnel through TunnelManager, logs localized errors on
 * failure and rethrows. Both managers are lazy and are built on first use.
 */
package com.taldalio.service

import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import unnamed.AppLogger
import unnamed.ForegroundStopTask
import unnamed.ServiceAction
import unnamed.ActionParser
import unnamed.ServiceManager
import unnamed.LocalizedText
import unnamed.Strings
import unnamed.MainThread
import unnamed.TunConfig
import unnamed.TunnelManager
import unnamed.VpnController
import unnamed.ConnectionState

class SshVpnService : VpnService() {

    /**
     * Guards against repeated teardown. stopService sets it, onDestroy reads it, and the default
     * start branch clears it.
     */
    var stopping: Boolean = false

    val logger = AppLogger()

    val serviceManager = lazy { ServiceManager(this) }
    val tunnelController = lazy { TunnelManager(this, logger) }

    public fun openTunInterface(config: TunConfig) {
        try {
            // A false result becomes an exception carrying the localized message, so it goes
            // through the same catch path. Each string lookup falls back to built-in text when the
            // key is missing.
            if (!tunnelController.value.start(config)) {
                val entry = Strings.current().entries["LBL_ERROR_INTERFACE_TUN"]
                    ?: LocalizedText("LBL_ERROR_INTERFACE_TUN", "Erro ao criar interface tun", null)
                val error = entry.text as String

                throw IllegalStateException(error)
            }
        } catch (e: Exception) {
            val tunEntry = Strings.current().entries["LBL_ERROR_INTERFACE_TUN"]
                ?: LocalizedText("LBL_ERROR_INTERFACE_TUN", "Erro ao criar interface tun", null)
            logger.error(tunEntry.text as String)

            // When the exception has no message, the tun interface error text fills the %s in
            // LBL_ERROR.
            val message: CharSequence = e.message ?: run {
                val fallback = Strings.current().entries["LBL_ERROR_INTERFACE_TUN"]
                    ?: LocalizedText("LBL_ERROR_INTERFACE_TUN", "Erro ao criar interface tun", null)
                fallback.asCharSequence() as CharSequence
            }

            val errorEntry = (Strings.current().entries["LBL_ERROR"]
                ?: LocalizedText("LBL_ERROR", "Erro: %s", null)).format(message)
            logger.error(errorEntry.text as String)

            // The exception is rethrown after logging, so callers still see the failure.
            throw e
        }
    }

    public fun stopService() {
        // Repeat calls return at once, so cleanup and VpnController.stop run only once. stopSelf
        // is handed to VpnController to call.
        if (stopping) return
        stopping = true
        tunnelController.value.cleanup()
        VpnController.stop(::stopSelf)
    }

    override fun onCreate() {
        super.onCreate()
        VpnController.serviceRef.set(this)
        VpnController.vpnStateListener.onStateChanged(ConnectionState.Connecting)
        VpnController.publishState()
        serviceManager.value.start()
    }

    override fun onDestroy() {
        tunnelController.value.cleanup()

        if (!stopping) {
            // A stop that did not come through stopService still notifies VpnController, using an
            // empty callback because the service is already being destroyed.
            VpnController.stop {}
        }

        val notifier = VpnController.notifier
        MainThread.post(ForegroundStopTask(notifier, true))
        getSystemService(NotificationManager::class.java)
            ?.cancel(1661)

        // Failures from stopForeground are ignored so the rest of teardown still runs.
        try {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } catch (e: Throwable) {
        }

        // Clear the reference only while it still points to this service
        VpnController.serviceRef.compareAndSet(this, null)

        // The ServiceManager started in onCreate is stopped before the superclass teardown.
        serviceManager.value.stop()
        super.onDestroy()
    }

    override fun onRevoke() {
        stopService()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        when (ActionParser.parse(intent?.action)) {
            ServiceAction.Stop -> {
                stopService()
                return START_NOT_STICKY
            }

            ServiceAction.Restart -> {
                // Restart leaves stopping unchanged.
                VpnController.restart()
                return START_STICKY
            }

            else -> {
                // Clearing stopping lets a later stop request tear down again. START_STICKY asks
                // the system to recreate the service if it is killed.
                stopping = false
                VpnController.start()
                return START_STICKY
            }
        }
    }

    companion object {
        const val FLAGS_NONE = 0
    }
}
