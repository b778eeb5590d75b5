package unnamed;

import android.content.Context;

/** The preferences of the remote settings and analytics client, kept through the app's context. */
public final class PrefsStore {
    public final Context context;

    public PrefsStore(Context context) {
        this.context = context.getApplicationContext();
    }
}
