package unnamed;

/** Makes the thread pool a shared executor resource holds. */
public interface Pool {
    Object newThreadPool();
}
