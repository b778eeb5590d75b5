/*
 * Runnable that sets up or removes notification proxying, then completes a task. The work runs
 * only when the Binder calling uid equals the app's own uid. In that case it records
 * proxy_notification_initialized in the messaging preferences and sets or clears the notification
 * delegate as enableProxy says. Otherwise it only logs an error. Either way, the task completes
 * with null.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class NotificationDelegateSetup implements Runnable {
    public final Context context;
    public final boolean enableProxy;
    public final TaskCompletionSource completion;

    public NotificationDelegateSetup(Context context, boolean z, TaskCompletionSource completion) {
        this.context = context;
        this.enableProxy = z;
        this.completion = completion;
    }

    @Override
    public final void run() {
        Context context = this.context;
        boolean z = this.enableProxy;
        TaskCompletionSource completion = this.completion;
        try {
            // Outside an incoming binder call, getCallingUid returns this process's own uid, so a
            // direct run passes this check.
            if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                SharedPreferences.Editor edit = FontCompat.getMessagingPrefs(context).edit();
                edit.putBoolean("proxy_notification_initialized", true);
                edit.apply();
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                if (z) {
                    NotificationDelegateCompat.setGmsDelegate(notificationManager);
                } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                    NotificationDelegateCompat.clearDelegate(notificationManager);
                }
            } else {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
            }
        } finally {
            // Completing in finally releases waiters even when the preference write or the
            // delegate call throws.
            completion.setResult(null);
        }
    }
}
