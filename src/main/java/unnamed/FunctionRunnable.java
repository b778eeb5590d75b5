package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function run as a task: kind 2 on the main thread after a delay, 3 on a background thread
 * (the poster decides where; running is the same).
 */
public final class FunctionRunnable implements ScheduledHandle {
    public final int kind;

    public final Function0 task;

    public FunctionRunnable(int kind, Function0 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.invoke();
    }
}
