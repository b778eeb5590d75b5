/*
 * Builds one shared encoder for the session, application and process record types, and gathers the
 * running app's details into those records. collectApplicationInfo reads the package manager and
 * Build fields, then the current process and the app's processes. It checks that the app instance
 * is still active before each group of reads. Any failure, checked or not, leaves the method
 * unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfoCollector {
    public static final AppInfoCollector INSTANCE = new AppInfoCollector();
    public static final com.google.firebase.encoders.DataEncoder encoder;

    static {
        // All six record types are registered before build, so the built encoder can handle each
        // of them.
        EncoderConfig config = new EncoderConfig();
        config.registerEncoder(SessionEvent.class, SessionEventEncoder.INSTANCE);
        config.registerEncoder(SessionInfo.class, SessionInfoEncoder.INSTANCE);
        config.registerEncoder(DataCollectionStatus.class, DataCollectionStatusEncoder.INSTANCE);
        config.registerEncoder(ApplicationInfo.class, ApplicationInfoEncoder.INSTANCE);
        config.registerEncoder(AndroidApplicationInfo.class, AndroidApplicationInfoEncoder.INSTANCE);
        config.registerEncoder(ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
        config.configured = true;
        encoder = config.build();
    }

    public static ApplicationInfo collectApplicationInfo(AppInstance app) {
        try {
            app.ensureActive();
            Context context = app.context;
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // API 28 and later report the full long version code; older releases only have the int
            // versionCode field.
            String versionCode = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode())
                    : String.valueOf(packageInfo.versionCode);
            app.ensureActive();
            String applicationId = app.options.getApplicationId();
            String model = Build.MODEL;
            String osRelease = Build.VERSION.RELEASE;
            String versionName = packageInfo.versionName;
            // A null versionName falls back to the numeric code, e.g. versionCode "42" gives
            // displayVersion "42".
            String displayVersion = versionName == null ? versionCode : versionName;
            String manufacturer = Build.MANUFACTURER;
            app.ensureActive();
            ProcessDetails currentProcess = ClipboardHelper2.getCurrentProcess(context);
            app.ensureActive();
            ArrayList processes = ClipboardHelper2.getAppProcesses(context);
            AndroidApplicationInfo androidInfo = new AndroidApplicationInfo(packageName, displayVersion, versionCode, currentProcess, processes);
            return new ApplicationInfo(applicationId, androidInfo);
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw only gives the catch block a terminating
            // statement.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as-is, neither
        // declared nor wrapped.
        throw (T) thrown;
    }
}
