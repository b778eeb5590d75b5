/*
 * Posts a high-priority notification that opens MainActivity when tapped, optionally with an image
 * fetched by Glide. showNotification fills in defaulted arguments from a bit mask and makes sure
 * the channel exists on API 26 and later. It then builds the notification and either posts it at
 * once or, when an image URL is given, hands the builder and id to the load callbacks through
 * loadBitmap.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.text.StringsKt;

import vpn.mz.app.br.R;

public final class NotificationHelper
{
  public final Context context;

  public NotificationHelper(Context context) {
    // The application context is kept so the helper does not hold an activity or other short-lived
    // context.
    this.context = context.getApplicationContext();
  }

  /** Shows [title] and [message] with the small icon [icon], under the default id and no image. */
  public static void show(NotificationHelper helper, CharSequence title, CharSequence message, int icon)
  {
    // Mask 0x24 is 0x4 plus 0x20, so the image URL becomes null and the id becomes 1001. The icon
    // is used as passed because bit 0x10 is clear.
    showNotification(helper, title, message, null, icon, 0, 0x24);
  }

  public static void showNotification(NotificationHelper helper, CharSequence title, CharSequence message, String imageUrl, int icon, int notificationId, int defaultsMask)
  {
    // Bits in defaultsMask select the default value of the matching optional argument.
    if ((defaultsMask & 0x4) != 0)
      imageUrl = null;
    if ((defaultsMask & 0x10) != 0)
      icon = R.drawable.ic_notification;
    if ((defaultsMask & 0x20) != 0)
      notificationId = 1001;
    Context context = helper.context;
    Context localContext = helper.context;
    if (Build.VERSION.SDK_INT >= 26)
    {
      String channelName = context.getString(R.string.app_name);
      NotificationChannel channel;
      CompatUtil.checkApi();
      // Importance 4 is NotificationManager.IMPORTANCE_HIGH. The channel id must stay equal to the
      // one given to the builder below, or the notification is not tied to this channel.
      channel = new NotificationChannel("QuataNix", channelName, 4);
      channel.setDescription(channelName);
      localContext.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "QuataNix");
    notificationBuilder.setContentTitle(ClipboardHelper2.normalize(title));
    notificationBuilder.setContentText(ClipboardHelper2.normalize(message));
    Intent intent = new Intent(context, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // FLAG_IMMUTABLE marks the pending intent immutable, which newer Android versions require.
    notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
    style.bigText(ClipboardHelper2.normalize(message));
    notificationBuilder.setStyle(style);
    // Priority 2 is PRIORITY_MAX, which sets how prominent the notification is on versions that
    // predate channels.
    notificationBuilder.setPriority(2);
    notificationBuilder.setSmallIcon(icon);
    notificationBuilder.setAutoCancel(true);
    if (imageUrl != null)
      imageUrl = StringsKt.trim(imageUrl).toString();
    // A URL that is blank after trimming counts as no image, so the notification is posted
    // directly below.
    if ((imageUrl != null) && (imageUrl.length() != 0))
    {
      // Posting is left to the callbacks, which receive the id and builder. The return keeps the
      // notification from also being posted here without its image.
      helper.loadBitmap(imageUrl, new ImageLoadedCallback(notificationId, helper, notificationBuilder), new ImageFailedCallback(notificationId, helper, notificationBuilder), 0);
      return;
    }
    localContext.getSystemService(NotificationManager.class).notify(notificationId, notificationBuilder.build());
  }

  public final void loadBitmap(String url, ImageLoadedCallback loadedListener, ImageFailedCallback failedListener, int timeout)
  {
    final Context context = this.context;
    com.bumptech.glide.util.Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    RequestManager requestManager = Glide.with(context);
    Handler handler = new Handler(Looper.getMainLooper());
    // The bitmap is sized to 1024 by 1024 through override. The main-looper handler and the
    // timeout are passed to the target along with both callbacks.
    RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(url).override(1024, 1024);
    RequestBuilder<Bitmap> imageRequest = requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    imageRequest.into(new RetryingImageTarget(loadedListener, handler, requestManager, timeout, failedListener, this, url));
  }
}
