/*
 * Error for an operation with no implementation, carrying a default or given message.
 */
package unnamed;

public final class NotImplementedError extends Error {
    public NotImplementedError() {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String message) {
        super(message);
    }
}
