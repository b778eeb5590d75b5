package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.grpc.Metadata;
import io.grpc.Status;

/**
 * A client call that retries or hedges its attempts (replacement for grpc-core's package-private
 * RetriableStream), with the members that an attempt's listener (a TypedHolder case) uses. Each
 * attempt is a Substream; the first one to get headers wins and is committed, and the others are
 * closed. Only the winner's headers, messages and close reach the call's listener.
 */
public class RetriableCall {
    public static final Metadata.Key<String> PREVIOUS_ATTEMPTS_KEY =
            Metadata.Key.of("grpc-previous-rpc-attempts", Metadata.ASCII_STRING_MARSHALLER);

    public static final Metadata.Key<String> PUSHBACK_KEY =
            Metadata.Key.of("grpc-retry-pushback-ms", Metadata.ASCII_STRING_MARSHALLER);

    public static final Random RANDOM = new Random();

    public static boolean USE_JITTER = true;

    public final Object lock = new Object();

    public final Executor executor;

    public final Executor listenerExecutor;

    public final ScheduledExecutorService scheduler;

    public final RetryPolicy retryPolicy;

    public final HedgingPolicy hedgingPolicy;

    public final boolean isHedging;

    public final Throttle throttle;

    public final CallListener listener;

    public volatile CallState state = new CallState(new ArrayList<>(), Collections.emptyList(),
            Collections.emptyList(), null, false, false, false, 0);

    /** The codes that the closed attempts ended with. */
    public final ListHolder traces = new ListHolder();

    /** Attempts still open; closeCall adds Integer.MIN_VALUE as a marker. */
    public final AtomicInteger inFlightCount = new AtomicInteger();

    public final AtomicInteger retryCount = new AtomicInteger();

    public final AtomicBoolean noMoreTransparentRetry = new AtomicBoolean();

    public long nextBackoffNanos;

    public FutureHolder scheduledRetry;

    public FutureHolder scheduledHedging;

    /** Set once the listener was told that the call closed. */
    public volatile boolean finished;

    public volatile CloseReason definition;

    public RetriableCall(Executor executor, Executor listenerExecutor, ScheduledExecutorService scheduler,
            RetryPolicy retryPolicy, HedgingPolicy hedgingPolicy, Throttle throttle, CallListener listener) {
        this.executor = executor;
        this.listenerExecutor = listenerExecutor;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.hedgingPolicy = hedgingPolicy;
        this.isHedging = hedgingPolicy != null;
        this.throttle = throttle;
        this.listener = listener;
        this.nextBackoffNanos = retryPolicy == null ? 0L : retryPolicy.initialBackoffNanos;
    }

    /**
     * Makes the substream the winner, unless there is one already. The task returned (null when
     * nothing changed) closes the other attempts and drops pending retries and hedges.
     */
    public CommitTask commit(Substream winning) {
        synchronized (lock) {
            if (state.winningSubstream != null) {
                return null;
            }
            ArrayList losers = new ArrayList<>(state.drainedSubstreams);
            losers.addAll(state.activeHedges);
            losers.remove(winning);
            state = state.committed(winning);
            Future retry = scheduledRetry == null ? null : scheduledRetry.markCancelled();
            scheduledRetry = null;
            Future hedging = scheduledHedging == null ? null : scheduledHedging.markCancelled();
            scheduledHedging = null;
            return new CommitTask(losers, retry, hedging);
        }
    }

    /** A new attempt, or null once the call is cancelled or has a winner. */
    public Substream createSubstream(int previousAttempts, boolean isTransparentRetry, boolean isHedgedStream) {
        int inFlight;
        do {
            inFlight = inFlightCount.get();
            if (inFlight < 0) {
                return null;
            }
        } while (!inFlightCount.compareAndSet(inFlight, inFlight + 1));
        synchronized (lock) {
            if (state.cancelled || state.winningSubstream != null) {
                inFlightCount.decrementAndGet();
                return null;
            }
        }
        return new Substream(previousAttempts);
    }

    /** The substream starts to receive: it joins the drained ones unless another one won. */
    public void drain(Substream substream) {
        synchronized (lock) {
            if (state.winningSubstream != null && state.winningSubstream != substream) {
                substream.closed = true;
                return;
            }
            if (!state.drainedSubstreams.contains(substream)) {
                state = state.drained(substream);
            }
        }
    }

    /**
     * Keeps the reason and tells the listener once no attempt is in flight any more (the last
     * one to close does it otherwise).
     */
    public void closeCall(Status status, RpcProgress progress, Metadata metadata) {
        definition = new CloseReason(status, progress, metadata);
        if (inFlightCount.addAndGet(Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            listenerExecutor.execute(() -> {
                finished = true;
                listener.onClose(status, progress, metadata);
            });
        }
    }

    public void freezeHedging() {
        synchronized (lock) {
            Future hedging = scheduledHedging == null ? null : scheduledHedging.markCancelled();
            scheduledHedging = null;
            state = state.freezeHedging();
            if (hedging != null) {
                hedging.cancel(false);
            }
        }
    }

    /** A negative pushback stops hedging; otherwise the next hedge waits that many milliseconds. */
    public void pushbackHedging(Integer delayMillis) {
        if (delayMillis == null) {
            return;
        }
        if (delayMillis < 0) {
            freezeHedging();
            return;
        }
        synchronized (lock) {
            if (scheduledHedging == null) {
                return;
            }
            Future hedging = scheduledHedging.markCancelled();
            if (hedging != null) {
                hedging.cancel(false);
            }
            FutureHolder next = new FutureHolder(lock);
            scheduledHedging = next;
            next.setFuture(scheduler.schedule(() -> {
                synchronized (lock) {
                    if (next.isCancelled() || !hasPotentialHedging(state)) {
                        return;
                    }
                }
                Substream hedge = createSubstream(state.hedgingAttemptCount, false, true);
                if (hedge != null) {
                    synchronized (lock) {
                        state = state.addActiveHedge(null, hedge);
                    }
                }
            }, delayMillis, TimeUnit.MILLISECONDS));
        }
    }

    public boolean hasPotentialHedging(CallState state) {
        return state.winningSubstream == null && hedgingPolicy != null
                && state.hedgingAttemptCount < hedgingPolicy.maxAttempts && !state.hedgingFrozen;
    }

    /** Ready once the winner is there and still open. */
    public boolean isReady() {
        Substream winner = state.winningSubstream;
        return winner != null && !winner.closed;
    }
}
