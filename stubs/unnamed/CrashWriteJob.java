package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;

/**
 * Stand-in for the crash reporter's job that records a fatal crash (an inner Callable of
 * Crashlytics' package-private CrashlyticsController, which writes it as a report to send later;
 * Crashlytics is not served here): it logs the crash, with the time it was handled and its
 * thread, under the reporter's tag. Nothing is written or uploaded.
 */
public final class CrashWriteJob implements Callable<Object> {
    public final CrashController controller;
    public final long timestampMillis;
    public final Throwable exception;
    public final Thread thread;
    /** The crash reporter's settings (CrashSettings), kept as given. */
    public final Object settings;

    public CrashWriteJob(CrashController controller, long timestampMillis, Throwable exception, Thread thread, Object settings) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.exception = exception;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        Log.e("FirebaseCrashlytics", "Fatal crash at " + timestampMillis + " on thread " + thread.getName(), exception);
        return null;
    }
}
