/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package unnamed;

public final class ServiceException extends Exception {
    public ServiceException(String str) {
        super(str);
    }

    public ServiceException(String str, Throwable th) {
        super(str, th);
    }
}
