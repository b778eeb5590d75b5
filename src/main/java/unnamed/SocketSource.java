/*
 * Adapts a socket's input stream into an okio Source that reads bytes straight into the tail
 * segment of the caller's buffer. The read and the close each run between enter and exit on a
 * SocketWatchdog built on the same socket, and when exit reports a timeout the result becomes a
 * timeout exception. Closing goes through the atomic state held by the shared connection. Only the
 * input half is shut down unless that state shows both halves marked, in which case the whole
 * socket is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements okio.Source {
    /**
     * Holds the socket as target and the atomic bit state that close reads and updates.
     */
    public final SharedSocket connection;
    public final InputStream input;
    public final SocketWatchdog timeout;

    public SocketSource(SharedSocket connection) throws IOException {
        this.connection = connection;
        // The connection's target must be a Socket, or this cast fails.
        Socket socket = (Socket) connection.target;
        this.input = socket.getInputStream();
        this.timeout = new SocketWatchdog(socket);
    }

    @Override
    public final okio.Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final void close() {
        try {
            SharedSocket cardState = this.connection;
            SocketWatchdog watchdog = this.timeout;
            watchdog.enter();
            alreadyMarked: {
                alreadyShutDown: {
                    try {
                        try {
                            AtomicInteger state = (AtomicInteger) cardState.state;
                            Socket socket = (Socket) cardState.target;
                            // Bit 2 marks the input side as closed; once both sides are marked (3) the socket is closed.
                            while (true) {
                                int current = state.get();
                                int updated;
                                // If bit 2 is already set, an earlier close got here first, so
                                // updated becomes 0 and the loop leaves through alreadyMarked,
                                // which only exits the watchdog.
                                if ((current & 2) != 0) {
                                    updated = 0;
                                } else {
                                    updated = current | 2;
                                    // A failed compare-and-set means the state changed meanwhile,
                                    // so the loop retries with a fresh value.
                                    if (!state.compareAndSet(current, updated)) {
                                        continue;
                                    }
                                }
                                if (updated != 0) {
                                    // For example, current 0 gives updated 2, so only the input
                                    // side is shut down, while current 1 gives 3 and the socket is
                                    // closed.
                                    if (updated != 3) {
                                        // When the socket or its input is already closed, there is
                                        // nothing left to do, so this path returns without
                                        // checking for a timeout.
                                        if (!socket.isClosed() && !socket.isInputShutdown()) {
                                            try {
                                                socket.shutdownInput();
                                                break;
                                            } catch (UnsupportedOperationException e) {
                                                this.input.close();
                                                break;
                                            }
                                        }
                                        break alreadyShutDown;
                                    }
                                    socket.close();
                                    break;
                                }
                                break alreadyMarked;
                            }
                        } catch (IOException e) {
                            // When exit returns true the watchdog fired, so the I/O error is
                            // reported as a timeout with that error as its cause.
                            throw watchdog.exit() ? watchdog.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        watchdog.exit();
                        throw th;
                    }
                    // A shutdown that succeeds is still reported as a timeout if the deadline
                    // passed meanwhile.
                    if (watchdog.exit()) {
                        throw watchdog.newTimeoutException(null);
                    }
                    return;
                }
                watchdog.exit();
                return;
            }
            watchdog.exit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "source(" + ((Socket) this.connection.target) + ")";
    }

    @Override
    public final long read(okio.Buffer sink, long byteCount) {
        try {
            // A request for zero bytes returns without touching the socket or the deadline.
            if (byteCount == 0) {
                return 0;
            }
            if (byteCount >= 0) {
                SocketWatchdog watchdog = this.timeout;
                // Fails before any segment is reserved if the deadline has already passed.
                watchdog.checkDeadline();
                okio.Segment segment = sink.writableSegment$okio(1);
                // Caps the read at the room left in the segment: with limit 8000 and byteCount
                // 1000, at most 192 bytes are read.
                long min = Math.min(byteCount, ((long) (8192 - segment.limit)));
                int read;
                try {
                    int i = (int) min;
                    watchdog.enter();
                    try {
                        try {
                            read = this.input.read(segment.data, segment.limit, i);
                        } catch (IOException e) {
                            throw watchdog.exit() ? watchdog.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        watchdog.exit();
                        throw th;
                    }
                    if (watchdog.exit()) {
                        throw watchdog.newTimeoutException(null);
                    }
                } catch (AssertionError e) {
                    // An Android getsockname AssertionError is wrapped as an IOException, and any
                    // other AssertionError is rethrown unchanged.
                    if (okio.Okio.isAndroidGetsocknameError(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
                if (read == -1) {
                    // At end of stream, an empty segment holds nothing for the sink, so it is
                    // removed from the sink and returned to the pool.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        okio.SegmentPool.recycle(segment);
                    }
                    return -1;
                }
                // Advancing the segment limit and the buffer size together keeps the size equal to
                // the bytes actually held.
                segment.limit += read;
                sink.setSize$okio(sink.size() + (long) read);
                return (long) read;
            }
            // A negative byte count goes to Checks.fail with a message that names the value.
            Checks.fail(StringConcat.withPrefix(byteCount, "byteCount < 0: "));
            return 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so the
        // compiler treats the call site as ending the method.
        throw (T) thrown;
    }
}
