/*
 * Helpers that push lifecycle events into an Activity's LifecycleRegistry and make sure each
 * Activity carries one ReportFragment, also registering activity lifecycle callbacks on API 29 and
 * later.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public abstract class LifecycleUtil {

    /**
     * Activities that are not LifecycleOwners, or whose lifecycle is not a LifecycleRegistry, are
     * ignored without error.
     */
    public static void dispatch(Activity activity, Lifecycle.Event event) {
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    public static void injectReportFragment(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
        }
        FragmentManager manager = activity.getFragmentManager();
        String tag = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";
        // The fixed tag means repeated calls add the fragment only once, and
        // executePendingTransactions applies the add immediately instead of on a later pass.
        if (manager.findFragmentByTag(tag) == null) {
            manager.beginTransaction().add(new ReportFragment(), tag).commit();
            manager.executePendingTransactions();
        }
    }
}
