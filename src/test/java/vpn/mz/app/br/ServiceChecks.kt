package vpn.mz.app.br

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** What the VPN services' tests read: the main looper run until a condition, the state messages sent to the screens, the notifications. */
object ServiceChecks {
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun stateMessages(app: Application) = shadowOf(app).broadcastIntents.filter { it.action == "DT_ACTION_ACTIVITY" }.map { it.getStringExtra("key") }
        .filter { com.core.ipc.Envelope(unnamed.IpcAction.valueOf(it!!), "").connectionState != null }

    fun notificationText(app: Application) = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .joinToString { "${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}" }
}
