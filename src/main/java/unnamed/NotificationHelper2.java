/*
 * Builds the ongoing notification for a VPN service: a tap intent that opens the app, a
 * notification channel registered on API 26 and later, and a NotificationCompat builder filled
 * from the caller's text, state, timestamp and params. The static cache stops the channel from
 * being re-registered on every update. The caller builds and posts the returned builder.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import vpn.mz.app.br.R;

public final class NotificationHelper2 {
    /**
     * Maps a ChannelKey made from the package name to the NotificationKey last used to create the
     * channel; shared by every call.
     */
    public static final ConcurrentHashMap channelCache = new ConcurrentHashMap();

    public static NotificationCompat.Builder buildVpnNotification(Service service, NotificationParams notificationParams, String title, String message, ConnectionState vpnState, String subText, Long timestamp) {
        Spanned fromHtml;
        // This returns null when the package has no launcher activity; the fallback builds a
        // MAIN/LAUNCHER intent limited to this package so a tap still opens the app.
        Intent launchIntentForPackage = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(268468224);
        } else {
            launchIntentForPackage = new Intent("android.intent.action.MAIN");
            launchIntentForPackage.setPackage(service.getPackageName());
            launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
            launchIntentForPackage.addFlags(268468224);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // replace its intent.
        PendingIntent activity = PendingIntent.getActivity(service, 0, launchIntentForPackage, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationKey notificationKey = notificationParams.key;
        // Channels exist only from API 26; older devices skip this block and ignore the builder's
        // channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelKey channelKey = new ChannelKey(service.getPackageName());
            // Recreate the channel only when its cached key changed
            if (!Objects.equals(channelCache.get(channelKey), notificationKey)) {
                NotificationManager notificationManager = service.getSystemService(NotificationManager.class);
                // With no manager the cache stays unchanged, so the next call tries again.
                if (notificationManager != null) {
                    NotificationChannel notificationChannel = new NotificationChannel("quatanix_vpn_service", "QuataNix VPN", 2);
                    notificationChannel.setDescription("Notifications for QuataNix VPN");
                    notificationChannel.setLightColor(-16776961);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.enableVibration(false);
                    notificationChannel.setLockscreenVisibility(1);
                    notificationManager.createNotificationChannel(notificationChannel);
                    // Cached only after creation, so later calls with the same key skip this
                    // block.
                    channelCache.put(channelKey, notificationKey);
                }
            }
        }
        Spanned fromHtml2 = Html.fromHtml(title, 63);
        Spanned fromHtml3 = Html.fromHtml(message, 63);
        if (subText != null) {
            fromHtml = Html.fromHtml(subText, 63);
        } else {
            fromHtml = null;
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, "quatanix_vpn_service");
        notificationBuilder.setContentTitle(fromHtml2);
        notificationBuilder.setContentText(fromHtml3);
        int i;
        if (vpnState == ConnectionState.Connected) {
            i = R.drawable.ic_rocket_on;
        } else {
            i = R.drawable.ic_rocket_off;
        }
        notificationBuilder.setSmallIcon(i);
        notificationBuilder.setContentIntent(activity);
        notificationBuilder.setPriority(2);
        notificationBuilder.setColor(notificationParams.color);
        notificationBuilder.setOngoing(true);
        // The chronometer runs only while Connected, counting from the when time set below.
        boolean z = vpnState == ConnectionState.Connected;
        notificationBuilder.setUsesChronometer(z);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setOngoing(true);
        // A null timestamp keeps the builder's default when time.
        if (timestamp != null) {
            notificationBuilder.setWhen(timestamp.longValue());
        }
        if (fromHtml != null) {
            notificationBuilder.setSubText(fromHtml);
        }
        // A null Number leaves the count unset; otherwise it is cut to int.
        Number number = notificationParams.number;
        if (number != null) {
            notificationBuilder.setNumber(number.intValue());
        }
        return notificationBuilder;
    }
}
