package unnamed;

import java.util.concurrent.Executor;

/** Runs a task's listener: kind 1 at once, on the thread that completes the task. */
public final class SuccessHandler implements Executor {
    public final int kind;

    public SuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
