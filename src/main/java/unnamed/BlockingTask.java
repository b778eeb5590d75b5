package unnamed;

/** A piece of work that blocks its thread until done, and gives a result. */
public interface BlockingTask {
    Object run();
}
