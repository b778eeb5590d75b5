/*
 * Subtype of DuplicateNameException that only passes its name to the parent constructor.
 */
package unnamed;

public final class NamedException extends DuplicateNameException {
    public NamedException(String name) {
        super(name);
    }
}
