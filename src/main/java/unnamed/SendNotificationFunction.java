/*
 * Exposes one method to JavaScript that forwards three strings to NotificationHelper.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class SendNotificationFunction {
    public final NotificationHelper handler;

    public SendNotificationFunction(NotificationHelper notificationHelper) {
        this.handler = notificationHelper;
    }

    @JavascriptInterface
    public final void execute(String str, String str2, String str3) {
        // The last three arguments are always fixed, so script callers cannot set them.
        NotificationHelper.showNotification(this.handler, str, str2, str3, 0, 0, 56);
    }
}
