package unnamed;

/** Lets go of what it holds. */
public interface ReleaseAction {
    void release();
}
