package unnamed;

/** A result that is given once: complete with a value, or fail with an error. */
public abstract class FutureBase {
    public abstract boolean complete(Object value);

    public abstract boolean fail(Throwable error);
}
