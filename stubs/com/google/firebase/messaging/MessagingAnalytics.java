// Stand-in for firebase-messaging's delivery metrics (MessagingAnalytics), shadowing the served
// class: its check of the metrics export asks FirebaseApp, which can't load here (firebase-components
// is not served). No analytics are reached (see FirebaseAnalytics), so no metrics are logged.
// Called members only (FirebaseMessagingService's).
package com.google.firebase.messaging;

import android.content.Intent;

public class MessagingAnalytics {
    /** A message was received: no delivery metrics are logged. */
    public static void logNotificationReceived(Intent intent) {
    }

    /** Whether the message asks for analytics events: none are sent here. */
    public static boolean shouldUploadScionMetrics(Intent intent) {
        return false;
    }

    /** A notification was handed to the app in the foreground: nothing is logged. */
    public static void logNotificationForeground(Intent intent) {
    }
}
