/*
 * Failed OperationState that keeps the throwable which caused it.
 */
package unnamed;

public final class FailureResult extends OperationState {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        // A null message prints as "FAILURE (null)".
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}
