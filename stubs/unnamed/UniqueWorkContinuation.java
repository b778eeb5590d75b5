package unnamed;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WorkManager's WorkContinuationImpl of unique work: enqueue hands the requests to
 * WorkManager under the unique name, with the policy kept as its ordinal plus one.
 */
public final class UniqueWorkContinuation {
    public final WorkManagerImpl workManager;
    public final String name;
    public final int existingWorkPolicy;
    public final List requests;
    public final int kind;

    public UniqueWorkContinuation(WorkManagerImpl workManager, String name, int existingWorkPolicy, List requests, int kind) {
        this.workManager = workManager;
        this.name = name;
        this.existingWorkPolicy = existingWorkPolicy;
        this.requests = requests;
        this.kind = kind;
    }

    public Operation enqueue() {
        List<OneTimeWorkRequest> work = new ArrayList<>();
        for (Object request : requests) {
            work.add(((OneTimeRequest) request).request);
        }
        return workManager.enqueueUniqueWork(name, ExistingWorkPolicy.values()[existingWorkPolicy - 1], work);
    }
}
