/*
 * Error callback that gives a StatusException2's code to the session's shared close code and then
 * calls cancel(false) on the completion task, whatever the error type. It always returns Unit, so
 * the caller gets no result from it.
 */
package unnamed;

import kotlin.Unit;

public final class CancelOnErrorCallback implements ActionFunction {
    public final SessionState sessionState;
    public final CancellableTask completion;

    public CancelOnErrorCallback(SessionState sessionState, CancellableTask task) {
        this.sessionState = sessionState;
        this.completion = task;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        if (error instanceof StatusException2) {
            // Record the code only while no code has been stored yet
            sessionState.closeCode.compareAndSet(-256, ((StatusException2) error).code);
        }
        completion.cancel(false);
        return Unit.INSTANCE;
    }
}
