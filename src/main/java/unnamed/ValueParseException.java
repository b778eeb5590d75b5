/*
 * A checked exception that carries only a message string.
 */
package unnamed;

public final class ValueParseException extends Exception {
    public ValueParseException(String message) {
        super(message);
    }
}
