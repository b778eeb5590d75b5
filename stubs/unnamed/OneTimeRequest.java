package unnamed;

import androidx.work.OneTimeWorkRequest;

/**
 * Stand-in: a built one-time work request, holding WorkManager's own.
 */
public final class OneTimeRequest {
    public final OneTimeWorkRequest request;

    public OneTimeRequest(OneTimeWorkRequest request) {
        this.request = request;
    }
}
