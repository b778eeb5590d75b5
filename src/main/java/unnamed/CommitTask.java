package unnamed;

import java.util.Collection;
import java.util.concurrent.Future;

/** Runs after a retrying call committed: closes the losing attempts, drops a pending retry and hedge. */
public final class CommitTask implements Runnable {
    public final Collection losers;

    public final Future retry;

    public final Future hedging;

    public CommitTask(Collection losers, Future retry, Future hedging) {
        this.losers = losers;
        this.retry = retry;
        this.hedging = hedging;
    }

    @Override
    public void run() {
        for (Object substream : losers) {
            ((Substream) substream).closed = true;
        }
        if (retry != null) {
            retry.cancel(false);
        }
        if (hedging != null) {
            hedging.cancel(false);
        }
    }
}
