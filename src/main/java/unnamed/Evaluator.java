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

    /**
     * The value of a statement in the given scope: a value that is not a command is its own
     * value; a command would run one of the library's commands, and the standard library holds
     * none here (the measurement library's script commands are not rebuilt), so it is refused.
     */
    public final JsValue evaluate(Scope scope, JsValue statement) {
        if (statement instanceof JsCommand) {
            throw new IllegalArgumentException("Command not supported: " + ((JsCommand) statement).name);
        }
        return statement;
    }
}
