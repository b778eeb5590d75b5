package unnamed;

/** A failed parse, with no detail: what Failures.failDefault throws. */
public final class ParseFailure extends Exception {
    public ParseFailure() {
        super();
    }
}
