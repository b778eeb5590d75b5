package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The state of a retrying call (replacement for grpc-core's package-private RetriableStream.State):
 * never changed in place; each change builds a new state under the call's lock.
 */
public final class CallState {
    public final List buffer;

    public final Collection drainedSubstreams;

    public final Collection activeHedges;

    public final Substream winningSubstream;

    public final boolean cancelled;

    public final boolean passThrough;

    public final boolean hedgingFrozen;

    public final int hedgingAttemptCount;

    public CallState(List buffer, Collection drainedSubstreams, Collection activeHedges, Substream winningSubstream,
            boolean cancelled, boolean passThrough, boolean hedgingFrozen, int hedgingAttemptCount) {
        this.buffer = buffer;
        this.drainedSubstreams = drainedSubstreams;
        this.activeHedges = activeHedges;
        this.winningSubstream = winningSubstream;
        this.cancelled = cancelled;
        this.passThrough = passThrough;
        this.hedgingFrozen = hedgingFrozen;
        this.hedgingAttemptCount = hedgingAttemptCount;
    }

    /** The closed substream leaves the drained ones; the winner stays. */
    public CallState substreamClosed(Substream substream) {
        substream.closed = true;
        if (!drainedSubstreams.contains(substream)) {
            return this;
        }
        ArrayList drained = new ArrayList<>(drainedSubstreams);
        drained.remove(substream);
        return new CallState(buffer, Collections.unmodifiableCollection(drained), activeHedges, winningSubstream,
                cancelled, passThrough, hedgingFrozen, hedgingAttemptCount);
    }

    /** A new hedge takes the place of the old one among the active hedges. */
    public CallState addActiveHedge(Substream oldOne, Substream newOne) {
        ArrayList hedges = new ArrayList<>(activeHedges);
        hedges.remove(oldOne);
        hedges.add(newOne);
        return new CallState(buffer, drainedSubstreams, Collections.unmodifiableCollection(hedges), winningSubstream,
                cancelled, passThrough, hedgingFrozen, hedgingAttemptCount);
    }

    public CallState drained(Substream substream) {
        ArrayList drained = new ArrayList<>(drainedSubstreams);
        drained.add(substream);
        return new CallState(buffer, Collections.unmodifiableCollection(drained), activeHedges, winningSubstream,
                cancelled, passThrough, hedgingFrozen, hedgingAttemptCount);
    }

    /** Only the winner is kept; buffering stops once it has everything. */
    public CallState committed(Substream winning) {
        Collection drained = drainedSubstreams.contains(winning)
                ? Collections.singletonList(winning) : Collections.emptyList();
        return new CallState(null, drained, Collections.emptyList(), winning, cancelled,
                !drained.isEmpty(), hedgingFrozen, hedgingAttemptCount);
    }

    public CallState freezeHedging() {
        return hedgingFrozen ? this : new CallState(buffer, drainedSubstreams, activeHedges, winningSubstream,
                cancelled, passThrough, true, hedgingAttemptCount);
    }
}
