package unnamed;

import android.net.TrafficStats;

/**
 * Shows a tunnel service's state in its foreground notification: the title (the profile or app
 * name), the status line and the connection state. When the state turns Connected the traffic
 * baseline and the connected time are taken, and the notification is then refreshed every 5
 * seconds with the traffic since; any other state clears them and stops the refresh.
 */
public final class NotificationUpdateTask implements kotlin.jvm.functions.Function0<Object> {
    public final ForegroundNotificationController controller;
    public final String title;
    public final String message;
    public final ConnectionState state;

    public NotificationUpdateTask(ForegroundNotificationController controller, String title, String message, ConnectionState state) {
        this.controller = controller;
        this.title = title;
        this.message = message;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ForegroundNotificationController c = this.controller;
        String title = this.title != null ? this.title : "";
        String message = this.message != null ? this.message : "";
        c.title = title;
        c.message = message;
        c.state = this.state;
        c.handler.removeCallbacks(c.updateRunnable);
        if (this.state == ConnectionState.Connected) {
            if (c.connectedSince == null) {
                c.connectedSince = System.currentTimeMillis();
                int uid = android.os.Process.myUid();
                long rx = TrafficStats.getUidRxBytes(uid);
                long tx = TrafficStats.getUidTxBytes(uid);
                c.baselineTraffic = rx != -1L && tx != -1L ? new TrafficTotals(Math.max(rx, 0L), Math.max(tx, 0L)) : null;
            }
        } else {
            c.connectedSince = null;
            c.baselineTraffic = null;
            c.lastTraffic = null;
        }
        TrafficTotals traffic = c.trafficSinceBaseline();
        c.lastTraffic = traffic;
        boolean shown = c.updateNotification(title, message, this.state, traffic);
        if (shown && this.state == ConnectionState.Connected) {
            c.handler.postDelayed(c.updateRunnable, 5000L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
