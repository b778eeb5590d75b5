package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer to an enqueued call. kind 3: the download ack of an XhttpSession that reported value
 * bytes received; once the server accepts it, bytesAcked advances to value. Either way the call
 * leaves activeCalls and ackInFlight is cleared, and an ack asked for meanwhile is sent next.
 */
public final class CallbackTask implements Callback {
    public final Object owner;
    public final long value;
    public final int kind;

    public CallbackTask(Object owner, long value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        done((XhttpSession) owner, call);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        XhttpSession session = (XhttpSession) owner;
        try (Response r = response) {
            if (r.isSuccessful()) {
                session.bytesAcked.accumulateAndGet(value, Math::max);
            }
        }
        done(session, call);
    }

    private static void done(XhttpSession session, Call call) {
        session.activeCalls.remove(call);
        session.ackInFlight.set(false);
        if (session.ackPending.get()) {
            session.sendDownloadAck();
        }
    }
}
