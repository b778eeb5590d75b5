package unnamed;

import io.grpc.Metadata;

/**
 * A step of a retrying call, run on its executors for an attempt's listener (a TypedHolder whose
 * secondary is the call): 4 passes headers on, 5 starts a new attempt, 6 passes a message on.
 */
public final class ListenerTask implements Runnable {
    public final TypedHolder holder;

    public final Object value;

    public final int kind;

    public final boolean flag;

    public ListenerTask(TypedHolder holder, Object value, int kind, boolean flag) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        RetriableCall call = (RetriableCall) holder.secondary;
        switch (kind) {
            case 4:
                call.listener.writeHeaders((Metadata) value);
                return;
            case 5:
                call.drain((Substream) value);
                return;
            default:
                call.listener.onMessage((MessageSource) value);
                return;
        }
    }
}
