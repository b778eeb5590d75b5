/*
 * A lifecycle contract for a task: start, cancel and clear it, query its state, and check it for
 * conflicts with another task.
 */
package unnamed;

public interface TaskHandle {

    void start();
    boolean isCancelled();
    boolean conflictsWith(TaskHandle other);
    boolean isRunning();
    void clear();
    boolean isQueued();
    void cancel();
    boolean isFinished();
}
