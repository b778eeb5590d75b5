/*
 * Works out a retried task's next run time: a configured delay, doubled for each attempt past the
 * first and capped at a configured maximum, added to the current time.
 */
package unnamed;

public final class BackoffScheduler {

    public final TaskContext context;

    public int attempt;
    public long nextRunTime;

    public BackoffScheduler(TaskContext taskContext) {
        this.context = taskContext;
        // Attempt must be set before computing, so the first run time uses the undoubled initial
        // delay.
        this.attempt = 1;
        this.nextRunTime = computeNextRunTime();
    }

    public final long computeNextRunTime() {
        TaskContext context = this.context;
        MapUtil.checkNotNull(context);
        long delay = (Long) ConfigFlags.initialRetryDelay.get(null);
        long maxDelay = (Long) ConfigFlags.maxRetryDelay.get(null);
        // The delay doubles with each further attempt until it reaches the maximum.
        for (int i = 1; i < attempt; i++) {
            delay += delay;
            if (delay >= maxDelay) {
                break;
            }
        }
        context.getClock().getClass();
        long now = System.currentTimeMillis();
        // For example, with an initial delay of 1000, a maximum of 5000 and attempt 4, the loop
        // gives 2000, 4000 and 8000, and min returns 5000 plus now.
        return Math.min(delay, maxDelay) + now;
    }
}
