package unnamed;

import android.content.Context;

/** Where the main screen's feedback sends the failures it reports. */
public final class FailureReporter {
    public final Context context;

    public FailureReporter(Context context) {
        this.context = context.getApplicationContext();
    }
}
