package unnamed;

import android.util.Log;

/** Keeps a record of the failures the app caught and carried on after (in the log). */
public final class ErrorRecorder {
    public final void record(Throwable failure) {
        Log.e("ErrorRecorder", "Recorded failure", failure);
    }
}
