package unnamed;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/** Posts the notification without its image, under its id, when the image could not be loaded. */
public final class ImageFailedCallback implements FailureCallback {
    public final int notificationId;
    public final NotificationHelper helper;
    public final NotificationCompat.Builder builder;

    public ImageFailedCallback(int notificationId, NotificationHelper helper, NotificationCompat.Builder builder) {
        this.notificationId = notificationId;
        this.helper = helper;
        this.builder = builder;
    }

    @Override
    public final void onFailure() {
        helper.context.getSystemService(NotificationManager.class).notify(notificationId, builder.build());
    }
}
