/*
 * Runs one of two deferred actions on the RetriableCall held in the holder's secondary slot,
 * chosen by kind.
 */
package unnamed;

public final class DeferredTask2 implements Runnable {
    public final int kind;
    public final TypedHolder connectivityReceiver;

    public DeferredTask2(TypedHolder connectivityChangeReceiver, int i) {
        this.kind = i;
        this.connectivityReceiver = connectivityChangeReceiver;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 sets finished before calling onClose, so a later task of the other kind
                // sees the flag and skips onDone.
                RetriableCall callState = ((RetriableCall) this.connectivityReceiver.secondary);
                callState.finished = true;
                callState.listener.onClose(callState.definition.status,
                        callState.definition.progress, callState.definition.metadata);
                return;
            default:
                RetriableCall pendingState = ((RetriableCall) this.connectivityReceiver.secondary);
                // Any kind other than 0 calls onDone only when no close has already marked the
                // call finished.
                if (!pendingState.finished) {
                    pendingState.listener.onDone();
                    return;
                }
                return;
        }
    }
}
