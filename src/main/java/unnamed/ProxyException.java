/*
 * Unchecked exception built from a message, with or without a cause.
 */
package unnamed;

public final class ProxyException extends RuntimeException {
    public ProxyException(String str) {
        super(str);
    }

    public ProxyException(String str, Throwable th) {
        super(str, th);
    }
}
