package unnamed;

/** Base type of the task interfaces (ClosableTask); it declares no members. */
public interface BaseTask {
}
