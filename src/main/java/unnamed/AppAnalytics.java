package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics: the events the main screen logs (a config click, ...) go to Firebase. */
public final class AppAnalytics {
    public final FirebaseAnalytics firebase;

    public AppAnalytics(Context context) {
        this.firebase = FirebaseAnalytics.getInstance(context);
    }
}
