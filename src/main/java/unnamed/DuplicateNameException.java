package unnamed;

/** Thrown when a name given to one element is already taken by another. */
public class DuplicateNameException extends IllegalArgumentException {
    public DuplicateNameException(String message) {
        super(message);
    }
}
