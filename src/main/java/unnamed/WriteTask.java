/*
 * Task that drains a shared pipe buffer into its sink. Type 0 moves only complete segments and
 * then settles the queued-frame count; any other type moves every buffered byte and then flushes
 * the sink. In both cases bytes are taken under pipe.lock but written outside it, so slow sink I/O
 * does not hold the lock.
 */
package unnamed;

public final class WriteTask extends Task {
    public final int type;
    public final PipeState pipe;

    public WriteTask(PipeState pipeState, int type) {
        super(0, pipeState);
        this.type = type;
        this.pipe = pipeState;
        Tracer.link();
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Buffer buffer = new Buffer();
                Tracer.begin();
                TraceImpl impl;
                try {
                    impl = Tracer.impl;
                    impl.getClass();
                    PipeState pipeState;
                    int queued;
                    synchronized (this.pipe.lock) {
                        Buffer upstream = this.pipe.buffer;
                        // Only complete segments move, so a partly filled tail segment stays in
                        // the pipe for later writes.
                        buffer.write(upstream.completeSegmentByteCount(), upstream);
                        pipeState = this.pipe;
                        pipeState.writeQueued = false;
                        // queued is a snapshot: after the write only that many frames are
                        // subtracted, so frames queued during the write stay counted.
                        queued = pipeState.queuedFrames;
                    }
                    pipeState.sink.write(buffer.size, buffer);
                    synchronized (this.pipe.lock) {
                        this.pipe.queuedFrames -= queued;
                    }
                } catch (Throwable th) {
                    // If the trace-end step also fails, its error is attached as suppressed to the
                    // original error, which is then rethrown.
                    try {
                        Tracer.impl.getClass();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                impl.getClass();
                return;
            }
            default: {
                Buffer buffer = new Buffer();
                Tracer.begin();
                TraceImpl impl;
                try {
                    impl = Tracer.impl;
                    impl.getClass();
                    PipeState pipeState;
                    synchronized (this.pipe.lock) {
                        Buffer upstream = this.pipe.buffer;
                        buffer.write(upstream.size, upstream);
                        pipeState = this.pipe;
                        pipeState.flushQueued = false;
                    }
                    pipeState.sink.write(buffer.size, buffer);
                    // The flush runs only after the whole drained buffer has been written.
                    this.pipe.sink.flush();
                } catch (Throwable th) {
                    try {
                        Tracer.impl.getClass();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                impl.getClass();
                return;
            }
        }
    }
}
