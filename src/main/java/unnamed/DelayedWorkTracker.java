/*
 * Holds a work scheduler, a runnable scheduler and a map of runnables that starts empty, all set
 * up in the constructor.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("DelayedWorkTracker");
    public final androidx.work.impl.Scheduler scheduler;
    public final androidx.work.RunnableScheduler runnableScheduler;
    /**
     * Each tracker gets its own raw HashMap, so entries are never shared between instances.
     */
    public final HashMap runnables;

    public DelayedWorkTracker(androidx.work.impl.Scheduler scheduler, androidx.work.RunnableScheduler runnableScheduler, androidx.work.Clock clock) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap();
    }
}
