package unnamed;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

/**
 * Stand-in for the crash reporter's controller (Crashlytics' package-private
 * CrashlyticsController; Crashlytics is not served here) as its uncaught-exception handler
 * (ComponentHost.handleUncaughtException) uses it: the workers that its jobs run on. Nothing is
 * uploaded.
 */
public final class CrashController {
    public final CrashlyticsWorkers executors;

    public CrashController(CrashlyticsWorkers executors) {
        this.executors = executors;
    }
}
