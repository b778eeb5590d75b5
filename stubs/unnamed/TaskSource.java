package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Replacement for Play services' TaskCompletionSource as the code reaches it: setResult, and its
 * task under the field name task, whose setException fails it (the library keeps that task in an
 * obfuscated field of an internal type). Completes one Play services task.
 */
public final class TaskSource {
    /** The Play services source itself, for code that completes it directly. */
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();

    /** The task that this source completes. */
    public final SettableTask task = new SettableTask();

    public void setResult(Object result) {
        completion.setResult(result);
    }

    /** The task side of the source: failing it, and the Play services task itself. */
    public final class SettableTask {
        public void setException(Exception exception) {
            completion.setException(exception);
        }

        public Task<Object> getTask() {
            return completion.getTask();
        }

        /** Runs the listener on the executor once the task succeeds. */
        public SettableTask addListener(java.util.concurrent.Executor executor,
                com.google.android.gms.tasks.OnSuccessListener<Object> listener) {
            completion.getTask().addOnSuccessListener(executor, listener);
            return this;
        }
    }
}
