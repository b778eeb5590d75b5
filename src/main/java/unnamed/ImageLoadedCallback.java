/*
 * Once a notification's image has loaded, setBitmap adds it as the large icon and posts the
 * builder's notification through the system NotificationManager. It uses the same id, so it
 * replaces any notification already posted under that id.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/** Posts the notification with its loaded image as the large icon, under its id. */
public final class ImageLoadedCallback implements BitmapCache {
    public final int notificationId;
    public final NotificationHelper helper;
    public final NotificationCompat.Builder builder;

    public ImageLoadedCallback(int notificationId, NotificationHelper helper, NotificationCompat.Builder builder) {
        this.notificationId = notificationId;
        this.helper = helper;
        this.builder = builder;
    }

    @Override
    public final void setBitmap(Bitmap bitmap) {
        // This must come before build(), so the posted notification carries the icon.
        builder.setLargeIcon(bitmap);
        helper.context.getSystemService(NotificationManager.class).notify(notificationId, builder.build());
    }
}
