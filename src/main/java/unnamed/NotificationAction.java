/*
 * Holds one notification action: its icon, title, intent, extras, remote inputs and two flags, all
 * set in the constructor. The title is passed through NotificationBuilder.limitCharSequenceLength
 * before being stored.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    /**
     * The true initializer is always replaced by the constructor argument.
     */
    public boolean allowGeneratedReplies = true;
    public IconCompat icon;
    public int iconResId;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final CharSequence title;
    public final RemoteInputData[] remoteInputs;
    public final boolean showsUserInterface;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInputData[] remoteInputs, boolean showsUserInterface, boolean allowGeneratedReplies) {
        this.icon = icon;
        // For an icon of type 2, the resource ID is copied into iconResId; a null icon or any
        // other type leaves it at 0.
        if (icon != null && icon.getType() == 2) {
            this.iconResId = icon.getResId();
        }
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.showsUserInterface = showsUserInterface;
        this.allowGeneratedReplies = allowGeneratedReplies;
    }
}
