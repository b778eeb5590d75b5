package unnamed;

/** A task whose only job is to let go of what it holds. */
public interface ReleaseTask {
    void release();
}
