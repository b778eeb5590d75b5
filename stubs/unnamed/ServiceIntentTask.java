package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for firebase-messaging's bound-service request (firebase-messaging is not served), as
 * SwitchRunnable case 26 reaches it: the intent handed to the app's messaging service, and the task
 * that completes when the service has processed it (or has taken too long).
 */
public final class ServiceIntentTask {
    public final Intent intent;
    public final TaskCompletionSource<Void> completer = new TaskCompletionSource<>();

    public ServiceIntentTask(Intent intent) {
        this.intent = intent;
    }
}
