package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for members that WorkManager's SystemJobScheduler keeps private or package-private,
 * as BackgroundTask case 9 calls them: its log tag, the pending jobs of WorkManager's own job
 * service, and cancelling one job with a failure only logged.
 */
public final class JobSchedulerHelper {
    public static final String TAG = Logger.tagWithPrefix("SystemJobScheduler");

    private JobSchedulerHelper() {
    }

    /** The pending jobs that run in SystemJobService; null when the scheduler gave no list. */
    public static ArrayList getPendingJobs(Context context, JobScheduler scheduler) {
        List<JobInfo> pending = JobSchedulerExtKt.getSafePendingJobs(scheduler);
        if (pending == null) {
            return null;
        }
        ArrayList<JobInfo> ours = new ArrayList<>(pending.size());
        ComponentName service = new ComponentName(context, SystemJobService.class);
        for (JobInfo job : pending) {
            if (service.equals(job.getService())) {
                ours.add(job);
            }
        }
        return ours;
    }

    public static void cancelJob(JobScheduler scheduler, int id) {
        try {
            scheduler.cancel(id);
        } catch (Throwable e) {
            Logger.get().error(TAG, String.format(Locale.getDefault(), "Exception while trying to cancel job (%d)", id), e);
        }
    }
}
