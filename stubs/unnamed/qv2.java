package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Replacement for the obfuscated listener of ListenableFuture.await (no public name to point at):
 * resumes the continuation with the done future's result or failure, or cancels it with the future.
 */
public final class qv2 implements Runnable {
    private final ListenableFuture future;
    private final CancellableContinuation continuation;
    private final int kind;

    public qv2(ListenableFuture future, CancellableContinuation continuation, int kind) {
        this.future = future;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            continuation.cancel(null);
            return;
        }
        try {
            continuation.resumeWith(Futures.getDone(future));
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            continuation.resumeWith(ResultKt.createFailure(cause != null ? cause : e));
        }
    }
}
