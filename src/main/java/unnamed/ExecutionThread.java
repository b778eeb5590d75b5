package unnamed;

/** Base type of the thread values of a crash report (see ThreadData). */
public abstract class ExecutionThread {
}
