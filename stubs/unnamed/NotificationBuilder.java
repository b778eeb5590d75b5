// Stand-in for androidx.core.app.NotificationCompat.Builder (core 1.15.0) under the name the copy of
// NotificationCompat.Action (NotificationAction) calls: its protected limitCharSequenceLength, made
// reachable.
package unnamed;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder extends NotificationCompat.Builder {
    private NotificationBuilder() {
        super(null, (String) null);
    }

    /** The text cut to the 5120 characters a notification keeps. */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }
}
