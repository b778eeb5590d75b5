package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for WorkManager's OneTimeWorkRequest.Builder with its fields open, as the code fills
 * them: build gives a real OneTimeWorkRequest for the worker class.
 */
public final class WorkRequestBuilder {
    public final Class workerClass;
    public final int kind;
    public final Set<String> tags = new LinkedHashSet<>();
    public final WorkSpecRecord workSpec = new WorkSpecRecord();
    public boolean backoffCriteriaSet;

    public WorkRequestBuilder(Class workerClass, int kind) {
        this.workerClass = workerClass;
        this.kind = kind;
    }

    /**
     * build carries over only the tags, input data, backoff criteria and constraints; kind is
     * never read.
     */
    public OneTimeRequest build() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        for (String tag : tags) {
            builder.addTag(tag);
        }
        if (workSpec.input != null) {
            builder.setInputData(workSpec.input);
        }
        if (backoffCriteriaSet) {
            builder.setBackoffCriteria(BackoffPolicy.values()[workSpec.backoffPolicy - 1],
                    workSpec.backoffDelayDuration, TimeUnit.MILLISECONDS);
        }
        if (workSpec.constraints != null) {
            builder.setConstraints(workSpec.constraints.toConstraints());
        }
        return new OneTimeRequest(builder.build());
    }
}
