package unnamed;

/** Runs a task's result callbacks where they belong (for example on the main thread). */
public interface ResultDispatcher {
    void dispatch(Runnable task);
}
