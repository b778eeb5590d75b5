/*
 * Turns a framed HTTP download into a blocking InputStream. readFrames checks a fixed prefix on a
 * response body, then parses frames (an 8-byte sequence number, a 4-byte size, then the payload)
 * and hands payloads through a two-slot queue that read drains one payload at a time. Frames must
 * arrive in sequence order: older ones are dropped, a gap is an error, and each accepted frame is
 * reported to the sequence listener with whether a flow-control window filled. fail and close both
 * empty the queue and post an end marker so a blocked reader wakes, then read throws the stored
 * failure or returns -1. The constructor opens the first response and starts a worker thread;
 * openStream reopens from the next expected sequence with bounded retries.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;

public final class XhttpDownloadInputStream extends InputStream {
    /**
     * Called with null for the first response and with the next expected sequence when resuming;
     * its result is cast to an OkHttp Response.
     */
    public final DispatchLambda streamFactory;
    /**
     * Receives the next expected sequence number after each accepted frame and whether that frame
     * completed a window.
     */
    public final SequenceCallback sequenceListener;
    /**
     * Bytes every response body must start with; readFrames rejects a body whose first bytes
     * differ.
     */
    public final byte[] prefix;
    /**
     * Used only as the BufferedInputStream buffer size in readFrames, clamped to at least 1.
     */
    public final int initialWindow;
    /**
     * Bounds window growth: only maxWindow caps the size, and minWindow only raises that cap when
     * maxWindow is smaller.
     */
    public final int minWindow;
    public final int maxWindow;
    public final StreamGuard guard;
    public final kotlin.jvm.functions.Function1 errorListener;
    /**
     * Holds at most two undelivered payloads, so the parser waits in 100 ms offers when the reader
     * falls behind.
     */
    public final LinkedBlockingQueue frameQueue;
    public final AtomicBoolean closed;
    /**
     * Read wait limit in milliseconds; 0 makes read block until a frame arrives.
     */
    public final AtomicInteger readTimeoutMs;
    /**
     * First IOException recorded by fail; once set it is never replaced and every later read
     * throws it.
     */
    public final AtomicReference failure;
    /**
     * Response closed by fail or close; discardStream clears it only while it still holds the
     * given stream.
     */
    public final AtomicReference currentStream;
    /**
     * Reused by readFrames for each 12-byte frame header.
     */
    public final byte[] headerBuffer;
    public final byte[] singleByte;
    /**
     * Next sequence number expected from the server; starts at 0 and is also the resume point
     * openStream passes to the factory.
     */
    public long sequence;
    /**
     * Payload bytes received since the last acknowledged window.
     */
    public int windowBytes;
    public int windowSize;
    /**
     * Unread remainder of the current payload; read refills it from the queue when it is empty.
     */
    public ByteArrayInputStream pending;
    public final Response initialStream;

    public XhttpDownloadInputStream(DispatchLambda streamFactory, SequenceLambda sequenceListener, DispatchLambda errorListener) {
        super();

        Charset utf8;
        utf8 = kotlin.text.Charsets.UTF_8;

        String prefixText;
        prefixText = ":\r\n\r\n";
        byte[] prefixBytes;
        prefixBytes = prefixText.getBytes(utf8);

        int initialWindow;
        // Only sets the parse buffer size; the starting flow-control window is windowSize below.
        initialWindow = 32768;
        int minWindow;
        minWindow = 262144;
        int maxWindow;
        maxWindow = 1048576;

        StreamGuard guard;
        guard = new StreamGuard();
        
        this.streamFactory = streamFactory;
        this.sequenceListener = sequenceListener;
        this.prefix = prefixBytes;
        this.initialWindow = initialWindow;
        this.minWindow = minWindow;
        this.maxWindow = maxWindow;
        this.guard = guard;
        this.errorListener = errorListener;

        LinkedBlockingQueue frameQueue;
        frameQueue = new LinkedBlockingQueue<BridgeFrame>(2);

        AtomicBoolean closed;
        closed = new AtomicBoolean(false);

        AtomicInteger readTimeoutMs;
        readTimeoutMs = new AtomicInteger(0);

        AtomicReference failure;
        failure = new AtomicReference(null);

        AtomicReference currentStream;
        currentStream = new AtomicReference(null);

        byte[] headerBuffer;
        headerBuffer = new byte[12];

        byte[] singleByte;
        singleByte = new byte[1];

        ByteArrayInputStream pending;
        pending = new ByteArrayInputStream(new byte[0]);

        int windowSize;
        // Starting window; with the doubling in readFrames it goes 262144, 524288, then holds at
        // 1048576.
        windowSize = 262144;
        
        this.frameQueue = frameQueue;
        this.closed = closed;
        this.readTimeoutMs = readTimeoutMs;
        this.failure = failure;
        this.currentStream = currentStream;
        this.headerBuffer = headerBuffer;
        this.singleByte = singleByte;
        this.pending = pending;
        this.windowSize = windowSize;

        Log.d("XHTTP", "Opening download stream");
        // The first response is opened synchronously with a null start, so an exception from the
        // factory leaves the constructor before any thread is started.
        this.initialStream = (Response) this.streamFactory.invoke(null);

        BackgroundTask worker;
        worker = new BackgroundTask(11, this);
        
        // Started only after every field is assigned, so the thread sees a fully built stream.
        Checks.startThread(true, "XhttpDownload", worker, 21);
    }

    /**
     * Parses one response body, returning at a clean end of body or once the stream is closed or
     * failed; a truncated header or payload and a sequence gap are thrown as IOException.
     */
    public final void readFrames(Response stream) throws IOException {
        InputStream raw;
        raw = stream.body().source().inputStream();

        int initialWindow;
        initialWindow = this.initialWindow;
        if (initialWindow < 1) {
            initialWindow = 1;
        }

        BufferedInputStream buffered;
        buffered = new BufferedInputStream(raw, initialWindow);

        DataInputStream data;
        data = new DataInputStream(buffered);

        byte[] prefix;
        prefix = this.prefix;
        // An empty prefix skips the check.
        if (prefix.length != 0) {

            byte[] expected;
            expected = prefix;

            int length;
            length = expected.length;

            int index;
            index = 0;

            // Matches byte by byte; -1 before all prefix bytes means a truncated body, and any
            // differing byte an invalid one.
            while (index < length) {

                int value;
                value = buffered.read();

                if (value == -1) {

                    Fail.protocol("incomplete xhttp download prefix");

                    return;
                }

                byte current;
                current = (byte) value;

                if (current == expected[index]) {
                    index += 1;
                    continue;
                }

                Fail.protocol("invalid xhttp download prefix");

                return;
            }
        }

        while (true) {

            // Checked before each frame so close or fail stops parsing between frames.
            if (this.closed.get()) {
                return;
            }

            if (this.failure.get() != null) {
                return;
            }

            int first;
            // End of body is accepted only on a frame boundary: -1 here ends parsing normally,
            // while -1 inside a header or payload becomes an IOException.
            first = buffered.read();

            SequencedFrame bridge;

            if (first == -1) {
                bridge = null;
            } else {
                // Frame header: 8-byte big-endian sequence number followed by a 4-byte payload size.
                byte[] header;
                header = this.headerBuffer;

                header[0] = (byte) first;

                try {

                    int fullLength;
                    fullLength = header.length;

                    int remaining;
                    remaining = fullLength - 1;

                    // readFully blocks until the other 11 header bytes arrive or throws
                    // EOFException.
                    data.readFully(header, 1, remaining);

                } catch (EOFException exception) {

                    throw new IOException("incomplete xhttp download frame header", exception);
                }

                long sequence;
                sequence = 0L;

                int index;
                index = 0;

                // Example: header bytes 00 00 00 00 00 00 00 05 give sequence 5.
                while (index < 8) {

                    int unsigned;
                    unsigned = header[index] & 255;

                    sequence = (sequence << 8) | unsigned;

                    index += 1;
                }

                int size;
                size = 0;

                index = 0;

                // Example: size bytes 00 01 00 00 give 65536; a set top bit makes size negative,
                // which the next check rejects.
                while (index < 4) {

                    int unsigned;
                    unsigned = header[8 + index] & 255;

                    size = (size << 8) | unsigned;

                    index += 1;
                }

                if (size < 0) {

                    Fail.protocol(Texts.concat(size, "invalid xhttp download frame size: "));

                    return;
                }

                // Payloads above 4194304 bytes are rejected before the array is allocated.
                if (size >= 4194305) {

                    Fail.protocol(Texts.concat(size, "invalid xhttp download frame size: "));

                    return;
                }

                // A size of 0 is allowed and yields an empty payload.
                byte[] payload;
                payload = new byte[size];

                try {

                    data.readFully(payload);

                } catch (EOFException exception) {

                    throw new IOException("incomplete xhttp download frame payload", exception);
                }

                bridge = new SequencedFrame(sequence, payload);
            }

            if (bridge == null) {
                return;
            }

            byte[] payload;
            payload = bridge.payload;

            long sequence;
            sequence = bridge.sequence;

            long expected;
            expected = this.sequence;

            // Frames already delivered (e.g. replayed after a reconnect) are skipped.
            if (sequence < expected) {
                continue;
            }

            // Example: expecting 7, frame 5 is skipped above, frame 8 throws here, and frame 7 is
            // accepted and moves the expected value to 8.
            if (sequence > expected) {
                throw new IOException("xhttp download sequence gap: expected " + expected + ", got " + sequence);
            }

            this.sequence = expected + 1L;

            // Example: with windowSize 262144, once frames total 262144 bytes or more, acked is
            // set, the count resets to 0 and the window doubles to 524288; bytes beyond the window
            // are not carried over.
            int total;
            total = this.windowBytes + payload.length;

            this.windowBytes = total;

            int window;
            window = this.windowSize;

            boolean acked;
            acked = total >= window;

            // Once a full window has been received, acknowledge it and grow the window up to the cap.
            if (acked) {

                this.windowBytes = 0;

                int min;
                min = this.minWindow;
                if (min < 1) {
                    min = 1;
                }

                int max;
                max = this.maxWindow;
                if (max < min) {
                    max = min;
                }

                // Doubling in long keeps the product from overflowing int before it is capped at
                // max.
                long doubled;
                doubled = ((long) window) * 2L;

                this.windowSize = (int) Math.min((long) max, doubled);
            }

            // Reports the new expected sequence, one past the accepted frame, before the payload
            // is queued, so the listener can run ahead of what the reader has received.
            this.sequenceListener.invoke(this.sequence, acked);

            // Rechecked after the listener call so a close or fail during it keeps the frame out
            // of the queue.
            if (this.closed.get()) {
                return;
            }

            if (this.failure.get() != null) {
                return;
            }

            DataFrame dataFrame;
            dataFrame = new DataFrame(payload);

            // Retries the bounded offer every 100 ms so a full queue never holds the parser past a
            // close or fail.
            while (true) {

                if (this.closed.get()) {
                    return;
                }

                if (this.failure.get() != null) {
                    return;
                }

                try {

                    boolean offered;
                    boolean accepted;
                    long wait;
                    TimeUnit unit;

                    wait = 100L;
                    unit = TimeUnit.MILLISECONDS;

                    offered = this.frameQueue.offer(dataFrame, wait, unit);

                    accepted = offered;

                    if (accepted) {
                        break;
                    }

                } catch (InterruptedException exception) {

                    // Restores the interrupt flag before recording the failure; fail then wakes
                    // the reader.
                    Thread.currentThread().interrupt();

                    String message;
                    message = "xhttp download worker interrupted";

                    InterruptedIOException interruptedIo;
                    interruptedIo = new InterruptedIOException(message);
                    interruptedIo.initCause(exception);

                    IOException wrapped;
                    wrapped = interruptedIo;

                    this.fail(wrapped);

                    return;
                }
            }
        }
    }

    /**
     * Records only the first failure; after close it does nothing, so read keeps returning -1
     * instead of throwing.
     */
    public final void fail(IOException exception) {
        if (this.closed.get()) {
            return;
        }

        while (true) {
            if (this.failure.compareAndSet(null, exception)) {

                BridgeFrame terminal;
                terminal = EndMarker.END;

                // Clearing first frees room in the two-slot queue for the end marker, so a reader
                // blocked in take wakes and sees the failure; queued payloads are dropped.
                this.frameQueue.clear();
                this.frameQueue.offer(terminal);

                // getAndSet lets close and fail close the same response at most once between them.
                Response stream;
                stream = (Response) this.currentStream.getAndSet(null);

                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable ignored) {
                    }
                }

                try {
                    // Listener exceptions are swallowed so they do not propagate to whichever
                    // thread called fail.
                    this.errorListener.invoke(exception);
                } catch (Throwable ignored) {
                }

                return;
            }

            // compareAndSet failed, so a failure is already stored and the loop exits here.
            Object current;
            current = this.failure.get();

            if (current != null) {
                return;
            }
        }
    }

    /**
     * Opens a response that resumes at this.sequence. attempt counts earlier failures from 0. On
     * error it either records a failure or waits out the backoff, and every error path returns
     * null without reopening.
     */
    public final Response openStream(int attempt) {
        String message;

        try {
            Log.d("XHTTP", "Opening new HTTP download stream...");

            // The expected sequence is boxed and passed so the new response resumes there; the
            // constructor passes null instead.
            Long start;
            start = this.sequence;

            Log.d("XHTTP", "Opening download stream");

            return (Response) this.streamFactory.invoke(start);

        } catch (Exception exception) {
            if (this.closed.get()) {
                return null;
            }

            // These errors are not retried here: they go straight to handleWorkerError, which
            // records a failure unless the stream is closed.
            if (NetworkErrors.isTransient(exception) || exception instanceof ResetException || exception instanceof InterruptedException || exception instanceof InterruptedIOException) {
                this.handleWorkerError(exception);

                return null;
            }

            int nextAttempt;
            nextAttempt = attempt + 1;

            int max;
            max = 6;

            // Example: attempt 5 gives nextAttempt 6 and ends with a failure reporting 6 attempts.
            if (nextAttempt >= max) {

                int attempts;
                attempts = nextAttempt;

                message = Messages.format(attempts, "xhttp download resume failed after ", " attempts");

                IOException failure;
                failure = new IOException(message, exception);

                this.handleWorkerError(failure);

                return null;
            }

            int failedAttempt;
            failedAttempt = attempt - 1;

            long delay;
            delay = 0L;

            boolean retry;
            retry = true;

            // Exponential backoff from 500 ms, capped at 2 s; the first retry is immediate.
            if (nextAttempt > 1) {

                // Example: attempt 1 waits 500 ms, attempt 2 waits 1000 ms, attempts 3 and 4 wait
                // 2000 ms (4000 capped); the clamp to 20 keeps the shift small.
                int exponent;
                exponent = failedAttempt;

                if (exponent > 20) {
                    exponent = 20;
                }

                long factor;
                factor = 500L << exponent;

                long limit;
                limit = 2000L;

                if (factor > limit) {
                    factor = limit;
                }

                delay = factor;
            }

            String text;
            text = exception.getMessage();

            if (text == null) {
                text = exception.toString();
            }

            if (delay == 0L) {
                Log.w("XHTTP", "Failed to open download stream: " + text + ". Retrying immediately...");
            } else {
                Log.w("XHTTP", "Failed to open download stream: " + text + ". Retrying in " + delay + "ms...");
            }

            // Sleeps only while open; an interrupt during the sleep restores the flag and becomes
            // an InterruptedIOException failure.
            if (delay > 0L && !this.closed.get()) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();

                    retry = false;
                }
            } else {
                // With no delay, a closed stream stops the retry; handleWorkerError then ignores
                // it because the stream is closed.
                retry = !this.closed.get();
            }

            if (!retry) {

                String interruptedMessage;
                interruptedMessage = "xhttp download retry interrupted";

                InterruptedIOException interrupted;
                interrupted = new InterruptedIOException(interruptedMessage);

                this.handleWorkerError(interrupted);

                return null;
            }

            // Backoff is done; returning null leaves the next attempt to the caller.
            return null;
        }
    }

    /**
     * Built on the bulk read; masking with 255 maps byte -1 to 255, so only end of stream yields
     * -1.
     */
    @Override
    public final int read() throws IOException {
        int result;
        result = this.read(this.singleByte, 0, 1);

        if (result == -1) {
            return -1;
        }

        int current;
        current = this.singleByte[0];

        return 255 & current;
    }

    /**
     * Blocks until payload bytes are available, the stream is closed (-1), it has failed (throws
     * the stored IOException) or the timeout passes.
     */
    @Override
    public final int read(byte[] output, int offset, int length) throws IOException {
        Checks.checkBounds(offset, length, output);

        if (length == 0) {
            return 0;
        }

        while (true) {

            IOException failure;
            failure = (IOException) this.failure.get();

            // Failure is checked before close so a recorded failure is thrown rather than hidden
            // as end of stream.
            if (failure != null) {
                throw failure;
            }

            boolean closed;
            closed = this.closed.get();

            if (closed) {

                ByteArrayInputStream empty;
                empty = new ByteArrayInputStream(new byte[0]);

                this.pending = empty;

                return -1;
            }

            ByteArrayInputStream pending;
            pending = this.pending;

            int count;
            // An empty pending stream gives -1 here, so only a positive count is returned;
            // otherwise the next frame is fetched.
            count = pending.read(output, offset, length);

            if (count > 0) {
                return count;
            }

            int timeout;
            timeout = this.readTimeoutMs.get();

            BridgeFrame frame;

            try {

                // 0 means wait without limit; any other value bounds each wait for a frame, not
                // the whole read.
                if (timeout == 0) {
                    frame = (BridgeFrame) this.frameQueue.take();
                } else {
                    long delay;
                    delay = (long) timeout;

                    TimeUnit unit;
                    unit = TimeUnit.MILLISECONDS;

                    frame = (BridgeFrame) this.frameQueue.poll(delay, unit);

                    if (frame == null) {
                        // The timeout leaves pending and the queue unchanged, so a later read can
                        // continue.
                        throw new SocketTimeoutException("xhttp read timed out");
                    }
                }

            } catch (InterruptedException exception) {

                Throwable cause;
                cause = exception;

                Thread.currentThread().interrupt();

                String message;
                message = "interrupted while waiting xhttp download frame";

                InterruptedIOException thrown;
                thrown = new InterruptedIOException(message);

                thrown.initCause(cause);

                throw thrown;
            }

            // Rechecked after waking because fail and close post the end marker; this turns it
            // into the stored exception or -1.
            failure = (IOException) this.failure.get();

            if (failure != null) {
                throw failure;
            }

            closed = this.closed.get();

            if (closed) {

                ByteArrayInputStream empty;
                empty = new ByteArrayInputStream(new byte[0]);

                this.pending = empty;

                return -1;
            }

            if (frame instanceof DataFrame) {

                DataFrame data;
                data = (DataFrame) frame;

                ByteArrayInputStream payload;
                // The payload replaces pending, and the next pass of the loop copies from it.
                payload = new ByteArrayInputStream(data.payload);

                this.pending = payload;

            } else {

                Object value;
                value = EndMarker.END;

                // An end marker seen while neither failed nor closed is skipped and the loop waits
                // again.
                if (!frame.equals(value)) {

                    Fail.unexpectedFrame();

                    return 0;
                }
            }
        }
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first close act; later calls do nothing.
        if (this.closed.compareAndSet(false, true)) {

            Log.d("XHTTP", "Closing XhttpDownloadInputStream");

            ByteArrayInputStream empty;
            empty = new ByteArrayInputStream(new byte[0]);

            this.pending = empty;

            // Queued payloads are discarded and the end marker wakes a reader blocked in take,
            // which then returns -1.
            this.frameQueue.clear();

            BridgeFrame terminal;
            terminal = EndMarker.END;

            this.frameQueue.offer(terminal);

            Response stream;
            stream = (Response) this.currentStream.getAndSet(null);

            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Clears currentStream only while it still refers to the given stream, leaving a newer one in
     * place, then always closes the given stream and ignores errors from closing.
     */
    public final void discardStream(Response stream) {
        while (true) {

            boolean cleared;
            cleared = this.currentStream.compareAndSet(stream, null);

            if (cleared) {
                break;
            }

            Object current;
            current = this.currentStream.get();

            if (current != stream) {
                break;
            }
        }

        try {
            stream.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true only for a non-transient IOException on an open stream, such as a truncated
     * frame or a sequence gap from readFrames; interrupts, transient network errors and other
     * exception types return false without logging.
     */
    public final boolean shouldReconnect(Exception exception) {
        if (this.closed.get()) {
            return false;
        }

        if (exception instanceof InterruptedException || exception instanceof InterruptedIOException) {
            return false;
        }

        if (!(exception instanceof IOException) || NetworkErrors.isTransient(exception)) {
            return false;
        }

        String message;
        message = exception.getMessage();

        // The logged sequence is where the next openStream will resume.
        long value;
        value = this.sequence;

        Log.w("XHTTP", "Download stream interrupted at sequence " + value + ": " + message + ". Reconnecting...");

        return true;
    }

    /**
     * Turns a worker exception into the stored failure; errors after close are dropped.
     */
    public final void handleWorkerError(Exception exception) {
        if (this.closed.get()) {
            return;
        }

        if (exception instanceof InterruptedException || exception instanceof InterruptedIOException) {

            // Restores the interrupt flag, then reports the interrupt as an InterruptedIOException
            // so read throws an IOException.
            Thread.currentThread().interrupt();

            if (this.closed.get()) {
                return;
            }

            String message;
            message = "xhttp download worker interrupted";

            InterruptedIOException wrapped;
            wrapped = new InterruptedIOException(message);

            Throwable cause;
            cause = exception;

            wrapped.initCause(cause);

            IOException failure;
            failure = wrapped;

            this.fail(failure);

            return;
        }

        String message;
        message = exception.getMessage();

        Log.e("XHTTP", "Fatal error in download worker: " + message, exception);

        IOException failure;
        // An IOException is stored as is; anything else is wrapped so read can still throw
        // IOException.
        if (exception instanceof IOException) {

            IOException current;

            current = (IOException) exception;
            failure = current;

        } else {
            failure = null;
        }

        if (failure == null) {
            failure = new IOException("xhttp download worker failed", exception);
        }

        this.fail(failure);
    }
}
