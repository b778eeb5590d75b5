package unnamed;

/** A counter that can be reset. */
public abstract class BaseCounter {
    public abstract void reset();
}
