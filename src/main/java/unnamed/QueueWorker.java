/*
 * Worker body for one of two upload roles over a shared XhttpUploadOutputStream, chosen by mode.
 * Mode 0 drains owner.chunkQueue and uploads each Chunk until ShutdownSignal arrives. Any other
 * mode pulls chunks with takeChunk until it yields null and passes each to enqueueChunk.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueueWorker implements Function0 {
    public final int mode;
    public final XhttpUploadOutputStream owner;

    public QueueWorker(XhttpUploadOutputStream owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        XhttpUploadOutputStream owner = this.owner;

        switch (mode) {
            case 0:
                try {
                    while (true) {
                        // take blocks until an item is queued; an item that is neither a Chunk nor
                        // ShutdownSignal is rejected with StatusException2(5).
                        SequencedData item = (SequencedData) owner.chunkQueue.take();
                        if (item instanceof Chunk) {
                            owner.uploadChunk((Chunk) item);
                        } else if (ClientUtils.areEqualNullSafe(item, ShutdownSignal.INSTANCE)) {
                            break;
                        } else {
                            throw new StatusException2(5);
                        }
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so callers can still see the interruption, then
                    // ends the worker.
                    Thread.currentThread().interrupt();
                }
                return unit;

            default:
                int count = owner.dispatcherCount;
                try {
                    try {
                        while (true) {
                            Chunk chunk = owner.takeChunk();
                            if (chunk == null) break;
                            owner.enqueueChunk(chunk);
                        }
                    } catch (Exception e) {
                        // Errors raised after the owner has closed are dropped rather than
                        // reported through fail.
                        if (!owner.closed.get()) {
                            owner.fail(e);
                        }
                    }
                } finally {
                    // Runs even after a failure, calling dispatchLoop once for each of the
                    // dispatcherCount read before the loop started.
                    for (int i = 0; i < count; i++) {
                        owner.dispatchLoop();
                    }
                }
                return unit;
        }
    }
}
