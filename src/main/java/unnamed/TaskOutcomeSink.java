package unnamed;

/**
 * Where a background task's outcome goes (DeferredTask mode 0): a failure is told to [reporter]
 * (an ErrorReporter), and the outcome's callbacks run through [dispatcher].
 */
public final class TaskOutcomeSink {
    public final Object reporter;
    public final ResultDispatcher dispatcher;

    public TaskOutcomeSink(ErrorReporter reporter, ResultDispatcher dispatcher) {
        this.reporter = reporter;
        this.dispatcher = dispatcher;
    }
}
