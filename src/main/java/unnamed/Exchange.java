package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/** One request stream of a BHTTP session: its id, its frame type, and the queue its answers arrive in. */
public final class Exchange {
    public final int streamId;
    public final byte type;
    public final LinkedBlockingQueue<BhttpSession.Frame> incoming = new LinkedBlockingQueue<>();

    public Exchange(int streamId, byte type) {
        this.streamId = streamId;
        this.type = type;
    }
}
