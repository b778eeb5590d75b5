package unnamed;

import android.app.NotificationManager;

/**
 * Stand-in for the push library's API-29 helper (the push library is not served): sets or clears
 * the package allowed to post notifications for this app, through the platform call.
 */
public final class NotificationDelegateCompat {
    private NotificationDelegateCompat() {
    }

    public static void setGmsDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
