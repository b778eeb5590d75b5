package unnamed;

/**
 * State an operation reports; FailureResult is the failed one.
 */
public abstract class OperationState {
}
