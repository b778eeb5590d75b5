package unnamed

import android.app.Service

/** The foreground notification of [service], with no extra buttons. */
fun VpnNotificationManager(service: Service): ForegroundNotificationController =
    ForegroundNotificationController({ service }, NotificationActionController())
