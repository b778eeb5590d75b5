/*
 * Handles a profiling result by turning its trigger type into a label and creating an empty marker
 * file for that session and label through the report manager's file store. Type 8 maps to anomaly,
 * 7 to OOM, and any other value to unknown. If the file already exists, that is only debug-logged.
 * An IOException is logged as an error and swallowed, so accept never propagates it.
 */
package unnamed;

import android.os.ProfilingResult;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

public final class TriggerFileCallback implements Consumer {
    public final ReportManager reportManager;
    public final String sessionId;

    public TriggerFileCallback(ReportManager reportManager, String sessionId) {
        this.reportManager = reportManager;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object result) {
        ReportManager manager = reportManager;
        String sessionId = this.sessionId;

        int triggerType = ProfilingResultCompat.getTriggerType((ProfilingResult) result);
        String errorId;
        if (triggerType == 8) {
            errorId = "trigger-type-anomaly";
        } else if (triggerType == 7) {
            errorId = "trigger-type-oom";
        } else {
            errorId = "trigger-type-unknown";
        }

        try {
            File eventFile = manager.fileStore.getTriggerFile(sessionId, errorId);
            // createNewFile returns false when the file is already there, so each session and
            // label pair gets one marker. For example, a second OOM result for the same session
            // only produces the debug log.
            if (!eventFile.createNewFile()) {
                StringBuilder sb = new StringBuilder();
                sb.append("Trigger file ");
                sb.append(errorId);
                sb.append(" exists for session: ");
                sb.append(sessionId);
                String message = sb.toString();
                // Level 3 is Log.DEBUG, so this message is written only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, (Throwable) null);
                }
            }
        } catch (IOException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to touch trigger file ");
            sb.append(errorId);
            String error = sb.toString();
            Log.e("FirebaseCrashlytics", error, (Throwable) null);
        }
    }
}
