/*
 * Handles messages on the calling thread's looper, or on the main looper when the thread has none.
 * For message 1 it checks API availability, and for status 1, 2, 3 or 9 it shows an error
 * notification with an optional resolution PendingIntent; other message codes are logged as
 * warnings.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class PlayServicesHandler extends BaseHandler {
   public final ApiAvailability availability;
   public final Context context;

   public PlayServicesHandler(ApiAvailability availability, Context context) {
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
      this.availability = availability;
      this.context = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      int what;
      switch (what = message.what) {
         case 1 -> {
            int versionCode = ClientVersions.VERSION_CODE;
            ApiAvailability availability = this.availability;
            Context context = this.context;
            int status = availability.checkAvailability(context, versionCode);
            int errorCode = Errors.code;
            // Any other status returns without a notification.
            if (status != 1 && status != 2 && status != 3 && status != 9) {
               return;
            }

            Intent intent = availability.resolutionIntent(status, context, "n");
            // When there is no resolution intent, the notification is shown with a null
            // PendingIntent. FLAG_IMMUTABLE keeps the intent unmodifiable by receivers.
            PendingIntent pendingIntent = intent == null ? (PendingIntent)null : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            availability.showErrorNotification(context, status, pendingIntent);
         }
         default -> {
            // The initial capacity of 39 is the length of the fixed prefix, so the builder fits
            // the prefix plus the digits of what.
            Log.w("GoogleApiAvailability", (new StringBuilder(39 + String.valueOf(what).length())).append("Don't know how to handle this message: ").append(what).toString());
         }
      }

   }
}
