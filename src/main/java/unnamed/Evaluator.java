package unnamed;

/**
 * The script evaluator that a Scope carries (UserFunction runs statements through it), built on
 * a library and given the number of its role (11 for Defaults2's shared DEFAULT_CONTEXT).
 */
public final class Evaluator {
    public final StandardLibrary library;
    public final int kind;

    public Evaluator(StandardLibrary library, int kind) {
        this.library = library;
        this.kind = kind;
    }
}
