package unnamed;

import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Small utility methods for platform (Android SDK) calls.
 */
public abstract class PlatformUtils {
	/**
	 * Creates a date formatter pinned to the root locale.
	 */
	public static DateTimeFormatter createLogDateFormatter() {
        // ROOT keeps day and month names fixed whatever the device locale.
        return DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ROOT);
    }
	
	/** Sets the battery-not-low job constraint. */
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    /** Registers the receiver as exported. */
    public static void registerReceiverCompat(Context context, android.content.BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets other apps send broadcasts to this receiver.
        context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED);
    }

    /** Sets the storage-not-low job constraint. */
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
