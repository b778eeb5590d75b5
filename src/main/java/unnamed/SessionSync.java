package unnamed;

import android.content.Context;

import com.quatanix.framework.sync.LocationSyncWorker;

/**
 * The backend sync that a connected session starts (StateActionRunner case 1), beside the
 * username sync: the device's last location is sent by LocationSyncWorker, queued once.
 */
public final class SessionSync {
    private SessionSync() {
    }

    /** Queues the location sync, keeping one already queued (as the username sync is queued). */
    public static void schedule(Context context, PreferenceStore prefs, Object options) {
        ValueConverter.enqueueWork(context, LocationSyncWorker.class, "LocationSyncWorker", 1, null, 48);
    }
}
