/*
 * Runs a foreground service that hosts a local proxy thread and shows it in an ongoing
 * notification. A start intent reads the port and lists non-loopback IPv4 addresses for the
 * notification text. It then enters the foreground, replaces any running proxy thread and
 * announces the enabled state. A stop intent from the notification action, or destruction of the
 * service, tears the thread down. The proxyThread field is the shared state: stopProxy and the
 * thread's stop callback both clear it, and broadcastState sends a package-scoped broadcast only
 * when HotSpotStatus.update returns true.
 */
package com.core.hotspot.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import java.net.Inet4Address
import java.net.NetworkInterface

import unnamed.HotSpotStatus
import unnamed.ProxyServerThread
import unnamed.Strings

import vpn.mz.app.br.R

/**
 * Serviço em primeiro plano responsável pelo ciclo de vida do servidor proxy local.
 *
 * O servidor roda em uma thread dedicada [ProxyServerThread].
 */
class HotSpotService : Service() {

    @Volatile var proxyThread: ProxyServerThread? = null

    /**
     * Returning null means the service can only be started, not bound, so all control arrives as
     * intents in onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Stopping the proxy before super.onDestroy frees the port and sends the disabled state while
     * the service still exists.
     */
    override fun onDestroy() {
        stopProxy()
        super.onDestroy()
    }

    /**
     * Dispatches on the intent action; a null intent or any other action does nothing and returns
     * START_NOT_STICKY.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when(intent?.action) {
            HOTSPOT_START_SERVICE -> {
                // 8578 is used only when the caller puts no port extra in the intent.
                val serverPort = intent.getIntExtra(PROXY_SERVER_PORT_KEY, 8578)
                // 1) Detectar endereços IPv4 do dispositivo
                val addresses = NetworkInterface
                    .getNetworkInterfaces()
                    ?.asSequence()
                    ?.map { it.inetAddresses.asSequence() }
                    ?.flatten()
                    ?.filterNot { it.isLoopbackAddress }
                    ?.mapNotNull { it as? Inet4Address }
                    ?.toList()
                    ?: emptyList()
                // 2) Montar canal de notificação (Android 8+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id must match the id passed to NotificationCompat.Builder below;
                    // each start registers the same channel again.
                    val channel = NotificationChannel(
                        "QUATANIX HOTSPOT CHANNEL",
                        "QUATANIX HOTSPOT NAME",
                        NotificationManager.IMPORTANCE_DEFAULT
                    ).apply {
                        lightColor = Color.BLUE
                        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    }
                    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }

                // 3) Mensagem da notificação: porta + IP(s) disponíveis
                val portLabel = Strings.fmt<String>("LBL_HOTSPOT_NOTIFICATION_PORT", "Porta: %s", serverPort)
                val notificationMessage = if (addresses.isEmpty()) portLabel else "${addresses.joinToString(" | ") { it.hostAddress }} | $portLabel"

                // 4) Construir notificação e iniciar a versão adequada de startForeground
                val notification = NotificationCompat.Builder(this, "QUATANIX HOTSPOT CHANNEL")
                    .setContentTitle(Strings.get<CharSequence>("LBL_HOTSPOT_NOTIFICATION_TITLE", "HOTSPOT"))
                    .setContentText(notificationMessage)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
                    .setSmallIcon(R.drawable.ic_hotspot)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setUsesChronometer(true)
                    .setContentIntent(getActivityPendingIntent())
                    .addAction(R.drawable.ic_stop, Strings.get<CharSequence>("LBL_BTN_STOP", "PARAR"), getStopPendingIntent())
                    .build()
                // The service instance's hashCode is the notification id, so repeated starts on
                // the same instance update one notification instead of adding another.
                val notificationId = hashCode()
                // From API 34 a foreground service needs a declared type, so special use is passed
                // there and 0 on older versions.
                val serviceType = if (Build.VERSION.SDK_INT >= 34) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
                ServiceCompat.startForeground(this, notificationId, notification, serviceType)

                // 5) Parar qualquer proxy em execução e iniciar nova ProxyServerThread
                stopProxy()
                // The callback lets the thread report its own end; onProxyServerStopped ignores
                // the report if this thread has since been replaced.
                val thread = ProxyServerThread(serverPort, ::onProxyServerStopped)
                // Assigned before start so that a stop callback from this thread matches
                // proxyThread and is acted on.
                proxyThread = thread
                // Enabled is announced before the thread runs; if the thread ends at once, its
                // callback announces disabled afterwards.
                broadcastState(true)
                thread.start()
                // After a kill, START_STICKY makes the system recreate the service with a null
                // intent, which takes the else branch and starts no proxy.
                return START_STICKY
            }
            // Only this class can build this action because the constant is private; it arrives
            // from the notification's stop button.
            HOTSPOT_STOP_SERVICE -> {
                stopProxy()
                // Removes the notification before stopSelf; onDestroy then calls stopProxy again,
                // which returns at once because proxyThread is already null.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
                return START_NOT_STICKY
            }
            else -> {
                return START_NOT_STICKY
            }
        }
    }

    private fun onProxyServerStopped(from: ProxyServerThread) {
        // The identity check keeps a callback from an old, replaced thread from clearing the
        // reference to, or announcing the end of, the thread that is running now.
        if (proxyThread != null && from === proxyThread) {
            proxyThread = null
            broadcastState(false)
        }
    }

    fun stopProxy() {
        // Returns at once when nothing runs, so repeated calls send no extra broadcast.
        val proxy = proxyThread ?: return
        val ch = proxy.serverChannel
        if (ch != null) {
            proxy.serverChannel = null
            // Close failures are ignored so the rest of the shutdown still runs.
            try { ch.close() } catch (_: Throwable) {}
        }
        proxy.closeAll()
        proxy.interrupt()
        // Cleared before the join, so a stop callback from this thread during the wait no longer
        // matches proxyThread and does not broadcast.
        proxyThread = null
        // The port is free once the thread has left accept; a restart on the same port binds it
        // right after this returns.
        try { proxy.join(1000) } catch (_: InterruptedException) {}
        // Runs after the join returns, which is after at most 1000 ms even if the thread is still
        // alive.
        broadcastState(false)
    }

    /**
     * A tap on the notification opens MainActivity by class name in a new task, clearing any
     * existing task.
     */
    private fun getActivityPendingIntent() = Intent()
        .setClassName(this, "com.quatanix.presentation.ui.MainActivity")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .let {
            // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later.
            PendingIntent.getActivity(
                this,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE
            )
        }

    private fun getStopPendingIntent(): PendingIntent {
        val intent = Intent(this, HotSpotService::class.java).apply {
            action = HOTSPOT_STOP_SERVICE
        }

        // FLAG_CANCEL_CURRENT replaces the previous stop PendingIntent each time a notification is
        // built, and request code 1 keeps it apart from other service PendingIntents of this app.
        return PendingIntent.getService(
            this,
            1,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    fun broadcastState(enabled: Boolean) {
        // HotSpotStatus.update gates the broadcast: when it returns false, nothing is sent.
        if (!HotSpotStatus.update(enabled)) {
            return
        }

        // setPackage limits delivery to receivers inside this app's package.
        val intent = Intent(HOTSPOT_STATE_CHANGED)
            .setPackage(packageName)
            .putExtra(HOTSPOT_EXTRA_STATE_ENABLED, enabled)
        sendBroadcast(intent)
    }

    companion object {
        /**
         * Key of the Int extra from which onStartCommand reads the proxy port.
         */
        const val PROXY_SERVER_PORT_KEY = "PROXY_SERVER_PORT_KEY"

        const val HOTSPOT_START_SERVICE = "HOTSPOT_START_SERVICE"

        private const val HOTSPOT_STOP_SERVICE = "HOTSPOT_STOP_SERVICE"

        /**
         * Action of the state broadcast; receivers read HOTSPOT_EXTRA_STATE_ENABLED from it as a
         * Boolean.
         */
        const val HOTSPOT_STATE_CHANGED = "com.core.hotspot.STATE_CHANGED"

        const val HOTSPOT_EXTRA_STATE_ENABLED = "EXTRA_STATE_ENABLED"
    }
}
