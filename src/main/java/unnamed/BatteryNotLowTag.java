/*
 * Holds the log tag for the battery-not-low tracker, built once at class load with the WorkManager
 * Logger prefix.
 */
package unnamed;

public abstract class BatteryNotLowTag {
    public static final String TAG;

    static {
        String tagWithPrefix = androidx.work.Logger.tagWithPrefix("BatteryNotLowTracker");
        TAG = tagWithPrefix;
    }
}
