package unnamed;

/**
 * Source of a value in several typed forms.
 */
public interface ValueSource {

    /**
     * Takes a callback, unlike the other typed accessors, which return their value directly.
     */
    Object evaluate(ResultCallback callback);

    Double amount();

    Boolean flag();

    ScopeKind scope();
}
