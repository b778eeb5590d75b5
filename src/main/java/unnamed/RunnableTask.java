package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A start-up job run off the main thread: start hands it to the runner (the background pool);
 * there the block runs (TaskDispatcher 21), and a failure of the block goes to the error handler.
 */
public final class RunnableTask {
    public final Function1 runner;
    public final SwitchTask block;
    public final ErrorHandler errorHandler;

    public RunnableTask(Function1 runner, SwitchTask block, ErrorHandler errorHandler) {
        this.runner = runner;
        this.block = block;
        this.errorHandler = errorHandler;
    }

    public final void start() {
        runner.invoke(new TaskDispatcher(21, this));
    }
}
