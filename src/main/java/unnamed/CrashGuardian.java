/*
 * Holds crash-tracking state and reads the most recent crash record back from the preference store
 * as a CrashReport.
 */
package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashGuardian {
    public final kotlin.jvm.functions.Function0<Object> crashLock;
    public final AtomicBoolean crashed;
    public final Context context;
    public final PreferenceStore prefs;

    public CrashGuardian(PreferenceStore prefs, Context context) {
        this.prefs = prefs;
        this.context = context;
        this.crashLock = new KindedFunction(2);
        this.crashed = new AtomicBoolean(false);
    }


    public final CrashReport getLastCrash() {
        // A timestamp of 0, the default when the key is absent, means no crash was recorded, so
        // null is returned.
        long timestamp = this.prefs.getLong("guardian_last_crash_timestamp", 0);
        if (timestamp == 0) {
            return null;
        }
        String message = this.prefs.getString("guardian_last_crash_message");
        // A missing message or trace becomes an empty string, so the report never carries null
        // text.
        if (message == null) {
            message = "";
        }
        String trace = this.prefs.getString("guardian_last_crash_trace");
        if (trace == null) {
            trace = "";
        }
        // The timestamp is passed both raw and as Date.toString text, which uses the default time
        // zone.
        return new CrashReport(timestamp, new Date(timestamp).toString(), message, trace);
    }
}
