package unnamed;

/** A reference that can be released. */
public abstract class ReferenceCounterBase {
    public abstract void release();
}
