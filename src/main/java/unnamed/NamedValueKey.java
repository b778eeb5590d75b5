/*
 * StatusException2 subtype that adds nothing; the message and code pass straight through.
 */
package unnamed;

public final class NamedValueKey extends StatusException2 {
    public NamedValueKey(String str, int i) {
        super(str, i);
    }
}
