package unnamed;

/**
 * A scheduled retry of a retrying call: unless it was cancelled meanwhile, the new attempt starts
 * on the call's executor.
 */
public final class RetryTask implements Runnable {
    public final TypedHolder holder;

    public final FutureHolder futureHolder;

    public final Substream substream;

    public final int kind;

    public RetryTask(TypedHolder holder, FutureHolder futureHolder, Substream substream, int kind) {
        this.holder = holder;
        this.futureHolder = futureHolder;
        this.substream = substream;
        this.kind = kind;
    }

    @Override
    public void run() {
        RetriableCall call = (RetriableCall) holder.secondary;
        synchronized (call.lock) {
            if (futureHolder.isCancelled()) {
                return;
            }
            call.scheduledRetry = null;
        }
        call.executor.execute(new ListenerTask(holder, substream, kind, false));
    }
}
