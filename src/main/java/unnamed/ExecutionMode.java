/*
 * Enum of three execution modes that carries no per-constant state.
 */
package unnamed;

public enum ExecutionMode {
    BLOCKING,
    FUTURE,
    ASYNC;

    ExecutionMode() {
    }

}
