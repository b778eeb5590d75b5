/*
 * Gathers device, memory, network, session and crash-guard state into a DiagnosticReport, and
 * pushes a subset of the same values to Firebase Crashlytics as custom keys. buildReport and
 * collect both delegate to buildSnapshot, so every caller gets a fresh snapshot taken at the
 * moment of the call. Crash-guard values come from the holder's PreferenceStore under
 * guardian_safe_mode_enabled and guardian_consecutive_crashes, read with defaults false and 0, so
 * the report and the Crashlytics keys agree even when nothing is stored.
 */
package unnamed;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class CrashReportBuilder {
    public final NetworkInfo deviceInfo;
    public final SessionStore sessionStore;
    public final CrashGuardian prefsHolder;

    public CrashReportBuilder(NetworkInfo deviceInfo, SessionStore sessionStore, CrashGuardian prefsHolder) {
        this.deviceInfo = deviceInfo;
        this.sessionStore = sessionStore;
        this.prefsHolder = prefsHolder;
    }

    /** The report as the diagnostic copy task reads it: the same snapshot. */
    public final DiagnosticReport buildReport() {
        return buildSnapshot();
    }

    /** The same snapshot, under the name some callers use. */
    public final DiagnosticReport collect() {
        return buildSnapshot();
    }

    public final DiagnosticReport buildSnapshot() {
        Runtime runtime = Runtime.getRuntime();
        // Bytes per megabyte. Integer division truncates, so 3,145,727 used bytes reports as 2MB.
        long j = 1048576;
        long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / j;
        long maxMemory = runtime.maxMemory() / j;

        CrashGuardian prefsHolder = this.prefsHolder;
        PreferenceStore prefs = prefsHolder.prefs;

        CrashReport lastCrashRecord = prefsHolder.getLastCrash();
        SessionRecord currentSession = this.sessionStore.getCurrentSession();

        long timestamp = System.currentTimeMillis();
        // A timestamp at or below zero prints as N/A instead of an epoch date. Locale.US keeps the
        // digits and separators fixed whatever the device locale is.
        String formattedCurrentTimestamp = timestamp > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timestamp))
                : "N/A";

        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        String androidRelease = Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";

        // Join the supported ABIs with ", "
        String[] abis = Build.SUPPORTED_ABIS;
        // The separator is written before every element except the first, so [arm64-v8a,
        // armeabi-v7a] becomes "arm64-v8a, armeabi-v7a". An empty ABI array yields an empty
        // string.
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (String abi : abis) {
            count++;
            if (count > 1) {
                builder.append(", ");
            }
            StringsKt.appendElement(builder, abi, null);
        }
        builder.append("");
        String supportedAbis = builder.toString();

        String memoryUsage = usedMemory + "MB / " + maxMemory + "MB";
        String operatorName = this.deviceInfo.activeCarrierName();
        String osInfo = NetworkInfo.localIpv4Address();

        boolean guardianSafeModeEnabled = prefs.getBoolean("guardian_safe_mode_enabled", false);
        int guardianConsecutiveCrashes = prefs.getInt("guardian_consecutive_crashes", 0);

        // A session counts as active whenever one exists, even if its timestamp is not positive
        // and prints as N/A.
        boolean isSessionActive = currentSession != null;
        String sessionFormattedTimestamp = "N/A";
        if (currentSession != null) {
            long sessionTimestamp = currentSession.timestamp;
            if (sessionTimestamp > 0) {
                sessionFormattedTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(sessionTimestamp));
            }
        }

        // Each crash field is null when no last crash is stored, so the report's three crash
        // values are either all present or all null.
        String crashName = lastCrashRecord != null ? lastCrashRecord.message : null;
        String crashMessage = lastCrashRecord != null ? lastCrashRecord.date : null;
        String crashThread = lastCrashRecord != null ? lastCrashRecord.trace : null;

        return new DiagnosticReport(
                formattedCurrentTimestamp,
                deviceModel,
                androidRelease,
                supportedAbis,
                memoryUsage,
                operatorName,
                osInfo,
                guardianSafeModeEnabled,
                guardianConsecutiveCrashes,
                isSessionActive,
                sessionFormattedTimestamp,
                crashName,
                crashMessage,
                crashThread
        );
    }

    /**
     * Every call overwrites the same keys with current values. Any Throwable thrown while
     * obtaining the instance or setting a key is swallowed, so the caller never sees a failure,
     * and keys already set before the failure stay set.
     */
    public final void setCrashlyticsKeys() {
        PreferenceStore prefs = this.prefsHolder.prefs;
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("app_version", "5.0.0 (100)");
            crashlytics.setCustomKey("device_model", Build.MANUFACTURER + " " + Build.MODEL);
            crashlytics.setCustomKey("android_api", Build.VERSION.SDK_INT);
            crashlytics.setCustomKey("android_release", Build.VERSION.RELEASE);
            crashlytics.setCustomKey("operator_name", this.deviceInfo.activeCarrierName());
            crashlytics.setCustomKey("safe_mode_active", prefs.getBoolean("guardian_safe_mode_enabled", false));
            crashlytics.setCustomKey("consecutive_crashes", prefs.getInt("guardian_consecutive_crashes", 0));
            crashlytics.setCustomKey("session_authenticated", this.sessionStore.getCurrentSession() != null);
        } catch (Throwable th) {
        }
    }
}
