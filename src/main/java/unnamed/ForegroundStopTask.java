/*
 * Tears down a controller's foreground notification state when it is invoked as a Kotlin function.
 * It cancels the pending update runnable and clears the connection and traffic snapshots. When
 * asked, it cancels the foreground notification. It then takes the service out of the foreground
 * and resets the controller's started flag and service reference.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

public final class ForegroundStopTask implements kotlin.jvm.functions.Function0<Object> {

    
    public final ForegroundNotificationController state;
    public final boolean removeNotification;

    public ForegroundStopTask(ForegroundNotificationController state, boolean removeNotification) {
        this.state = state;
        this.removeNotification = removeNotification;
    }

    
    @Override
    public final Object invoke() {
        ForegroundNotificationController c = state;
        c.handler.removeCallbacks(c.updateRunnable);

        c.connectedSince = null;
        c.lastTraffic = null;
        c.baselineTraffic = null;

        // The service from the provider is preferred. The controller's remembered foreground
        // service is the fallback when the provider returns null.
        Service svc = (Service) c.serviceProvider.invoke();
        if (svc == null) svc = c.foregroundService;

        Context ctx = null;
        if (svc != null) {
            ctx = svc.getApplicationContext();
        }
        // With no service, or no application context from it, the controller's own context is used
        // so the notification can still be cancelled.
        if (ctx == null) {
            ctx = c.context;
        }

        if (removeNotification && ctx != null) {
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            if (nm != null) {
                NotificationParams spec = AppConfig.current.notificationParams;
                // Id of the foreground notification
                nm.cancel(1661);
            }
        }

        if (svc != null) {
            // Any error from stopForeground is swallowed, so the controller fields below are still
            // reset.
            try {
                svc.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            } 
            catch (Throwable ignored) {
            }
        }

        c.foregroundStarted = false;
        c.foregroundService = null;
        // Function0 must return a value, so Unit stands for "no result".
        return kotlin.Unit.INSTANCE;
    }
}
