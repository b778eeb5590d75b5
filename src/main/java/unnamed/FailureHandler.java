package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Once Play services has taken the proxy-retention setting, records it in the messaging
 * preferences, so that setProxyRetention does not send the same value again.
 */
public final class FailureHandler implements OnSuccessListener<Object> {
    public final Context context;
    public final boolean retain;

    public FailureHandler(Context context, boolean retain) {
        this.context = context;
        this.retain = retain;
    }

    @Override
    public void onSuccess(Object result) {
        SharedPreferences.Editor edit = FontCompat.getMessagingPrefs(context).edit();
        edit.putBoolean("proxy_retention", retain);
        edit.apply();
    }
}
