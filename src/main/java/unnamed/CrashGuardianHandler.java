/*
 * Uncaught-exception handler that records the crash in a preference store, opens the recovery
 * activity and then hands control to the crash state's lock callback. It writes the
 * consecutive-crash counter, timestamp, message, full stack trace and a recovery-pending flag, in
 * that order. Any throw while writing or launching is caught into a Result and logged, so the
 * final callback still runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quatanix.presentation.ui.CrashRecoveryActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Result;
import kotlin.Unit;

public final class CrashGuardianHandler implements Thread.UncaughtExceptionHandler {

    public final CrashGuardian crashState;

    public CrashGuardianHandler(CrashGuardian guardianImpl) {
        this.crashState = guardianImpl;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        CrashGuardian guardianImpl = crashState;
        Object result;
        PreferenceStore prefs = guardianImpl.prefs;
        try {
            // The counter reads as 0 when absent, so the first crash stores 1 and the next one
            // stores 2.
            int crashCount = prefs.getInt("guardian_consecutive_crashes", 0) + 1;
            prefs.putInt("guardian_consecutive_crashes", crashCount);
            prefs.putLong("guardian_last_crash_timestamp", System.currentTimeMillis());
            String message = throwable.getMessage();
            prefs.putString("guardian_last_crash_message", message == null ? "" : message);
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            prefs.putString("guardian_last_crash_trace", stringWriter.toString());
            prefs.putBoolean("guardian_recovery_pending", true);
            // Safe mode turns on from the second consecutive crash onward; nothing in this handler
            // resets the counter.
            if (crashCount >= 2) {
                prefs.putBoolean("guardian_safe_mode_enabled", true);
            }
            Context context = guardianImpl.context;
            Intent intent = new Intent(context, CrashRecoveryActivity.class);
            intent.addFlags(268468224);
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            result = new Result.Failure(error);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            Log.e("AppCrashGuardian", "Failed to persist crash state in guardian", failure);
        }
        // Runs whether or not persisting succeeded, because any failure was already caught and
        // logged above.
        guardianImpl.crashLock.invoke();
    }
}
