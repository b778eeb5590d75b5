package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A background task's outcome handed to its callbacks (kind 0): onSuccess with the value, or
 * onFailure with the error of a kotlin.Result.Failure; onDone runs after either.
 */
public final class DispatchedTask implements Runnable {
    public final Object outcome;
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final Function0 onDone;
    public final int kind;

    public DispatchedTask(Object outcome, Function1 onSuccess, Function1 onFailure, Function0 onDone, int kind) {
        this.outcome = outcome;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Throwable error = Results.exceptionOrNull(outcome);
            if (error == null) {
                onSuccess.invoke(outcome);
            } else {
                onFailure.invoke(error);
            }
        } finally {
            onDone.invoke();
        }
    }
}
