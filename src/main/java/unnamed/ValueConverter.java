package unnamed;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/** Small shared helpers: a setting's value as a number, the path marker, one-time work. */
public final class ValueConverter {
    /** Marks a path step that holds no key yet (it prints as nothing). */
    public static final Object PLACEHOLDER = new Object();

    private ValueConverter() {
    }

    /** A number as an int; numeric text is parsed; anything else, or null, is 0. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Enqueues the worker once under its unique name. policy is the ExistingWorkPolicy's ordinal
     * (1 keeps work already queued); input, unless bit 16 of defaults is set, is its input data.
     */
    public static void enqueueWork(Context context, Class<? extends ListenableWorker> worker, String uniqueName, int policy, Data input, int defaults) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        if ((defaults & 16) == 0 && input != null) {
            builder.setInputData(input);
        }
        WorkManager.getInstance(context).enqueueUniqueWork(uniqueName, ExistingWorkPolicy.values()[policy], builder.build());
    }
}
