/*
 * Builds and posts the ongoing foreground-service notification for a connection, and measures this
 * app's network traffic since a recorded baseline. updateNotification composes the text from the
 * connection state, message and traffic totals, then gets the current Service from
 * serviceProvider. It builds the notification through NotificationHelper2 and lets
 * actionController add to the builder. It then either promotes the service to the foreground or
 * re-posts the notification. foregroundStarted and foregroundService remember which service
 * instance was last promoted. baselineTraffic must be set before trafficSinceBaseline returns
 * anything but null.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ForegroundNotificationController {
    public Long connectedSince;
    /**
     * Per-uid byte counters captured earlier; trafficSinceBaseline subtracts them from the live
     * counters and returns null while this is unset.
     */
    public TrafficTotals baselineTraffic;
    public TrafficTotals lastTraffic;
    public Context context;
    /**
     * Set only after startForeground succeeds; together with foregroundService it lets later
     * updates skip promotion and just re-notify.
     */
    public boolean foregroundStarted;
    public Service foregroundService;
    public final kotlin.jvm.functions.Function0 serviceProvider;
    public final NotificationActionController actionController;
    public final Handler handler;
    public final SwitchRunnable updateRunnable;
    public String title;
    public String message;
    public ConnectionState state;

    public ForegroundNotificationController(kotlin.jvm.functions.Function0 serviceProvider, NotificationActionController notificationActionController) {
        this.serviceProvider = serviceProvider;
        this.actionController = notificationActionController;
        // Bound to the main looper, so anything posted runs on the UI thread whichever thread
        // built the controller.
        this.handler = new Handler(Looper.getMainLooper());
        this.updateRunnable = new SwitchRunnable(16, this);
        this.title = "";
        this.message = "";
        this.state = ConnectionState.Disconnected;
    }

    public final TrafficTotals trafficSinceBaseline() {
        TrafficTotals baseline = this.baselineTraffic;
        if (baseline == null) {
            return null;
        }
        int myUid = android.os.Process.myUid();
        long uidRxBytes = TrafficStats.getUidRxBytes(myUid);
        long uidTxBytes = TrafficStats.getUidTxBytes(myUid);
        TrafficTotals current;
        // -1 means the platform does not report per-uid traffic
        if (uidRxBytes != -1L && uidTxBytes != -1L) {
            // Live counters below zero are clamped to 0 before the subtraction.
            current = new TrafficTotals(uidRxBytes < 0L ? 0L : uidRxBytes, uidTxBytes < 0L ? 0L : uidTxBytes);
        } else {
            current = null;
        }
        if (current == null) {
            return null;
        }
        // Example: baseline rx 1000 and live rx 5000 give 4000; if the live counter is below the
        // baseline, say 200, the -800 delta is clamped to 0.
        long rxDelta = current.rxBytes - baseline.rxBytes;
        long txDelta = current.txBytes - baseline.txBytes;
        return new TrafficTotals(rxDelta < 0L ? 0L : rxDelta, txDelta < 0L ? 0L : txDelta);
    }

    public final boolean updateNotification(String title, String message, ConnectionState connectionState, TrafficTotals traffic) {
        Long since = this.connectedSince;
        ConnectionState connected = ConnectionState.Connected;
        Object notifyResult = null;
        NotificationContent content;
        if (connectionState == connected) {
            String speed;
            if (traffic == null) {
                speed = null;
            } else {
                speed = "↓ " + FontCompat.formatBytes(traffic.rxBytes) + "  ↑ " + FontCompat.formatBytes(traffic.txBytes);
            }
            String extra;
            // The message is dropped when it is blank or equal to the speed line, so the same text
            // is not shown twice.
            if (StringsKt.isBlank(message) || message.equals(speed)) {
                extra = null;
            } else {
                extra = message;
            }
            // Example: message "Secure" with traffic gives "Secure<br>↓ … ↑ …"; a blank message
            // gives only the speed line; with no traffic the message is used as is.
            if (extra != null && speed != null) {
                speed = extra + "<br>" + speed;
            } else if (extra == null) {
                if (speed == null) {
                    speed = message;
                }
            } else {
                speed = extra;
            }
            content = new NotificationContent(speed, message, since, 4);
        } else {
            // Outside the connected state the message fills both text fields and no start time is
            // passed, so connectedSince is only shown while connected.
            content = new NotificationContent(message, message, null, 12);
        }
        Service service = (Service) this.serviceProvider.invoke();
        // first the foreground service type, then 1 once the service runs in the foreground
        int typeOrStarted = 0;
        // Without a live service nothing is built or posted and false is returned; every other
        // path returns true, even when posting fails.
        if (service == null) {
            return false;
        }
        ConcurrentHashMap channelCache = NotificationHelper2.channelCache;
        NotificationParams params = AppConfig.current.notificationParams;
        String summary = content.summary;
        Long startTime = content.startTime;
        NotificationCompat.Builder notificationBuilder = NotificationHelper2.buildVpnNotification(service, params, title, content.text, connectionState, summary, startTime);
        this.actionController.apply(service, notificationBuilder);
        Notification notification = notificationBuilder.build();
        // Promotion runs again when the provider returns a different Service instance, because
        // foreground status belongs to that instance.
        if (!this.foregroundStarted || this.foregroundService != service) {
            int sdk = Build.VERSION.SDK_INT;
            // On API 29 to 33 typeOrStarted is still 0, so the three-argument call below passes
            // type 0.
            if (sdk >= 34) {
                typeOrStarted = ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
            }
            Object startResult;
            try {
                if (sdk >= 34) {
                    service.startForeground(1661, notification, typeOrStarted);
                } else if (sdk >= 29) {
                    service.startForeground(1661, notification, typeOrStarted);
                } else {
                    service.startForeground(1661, notification);
                }
                startResult = Boolean.TRUE;
            } catch (Throwable th) {
                startResult = new kotlin.Result.Failure(th);
            }
            // On failure the service is stopped and typeOrStarted becomes 0, so the notify path
            // below still tries to post the notification.
            Throwable startError = Results.exceptionOrNull(startResult);
            if (startError != null) {
                Log.e("ForegroundNotification", "Failed to start foreground service, stopping self", startError);
                service.stopSelf();
            }
            Boolean fallback = Boolean.FALSE;
            typeOrStarted = ((Boolean) (startResult instanceof kotlin.Result.Failure ? fallback : startResult)).booleanValue() ? 1 : 0;
            if (typeOrStarted != 0) {
                this.foregroundStarted = true;
                this.foregroundService = service;
            }
        }
        // startForeground already posts the notification, so notify runs only when no promotion
        // succeeded just now; reusing id 1661 replaces the notification already shown.
        if (typeOrStarted == 0) {
            try {
                NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.notify(1661, notification);
                    notifyResult = Unit.INSTANCE;
                }
            } catch (Throwable th2) {
                notifyResult = new kotlin.Result.Failure(th2);
            }
            Throwable notifyError = Results.exceptionOrNull(notifyResult);
            if (notifyError != null) {
                Log.e("NotificationController", "Failed to update notification", notifyError);
            }
        }
        return true;
    }
}
