package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One binary BHTTP connection to the server, carrying many request streams at once. Each frame is
 * stream id (int), type (byte), sequence (long), length (int) and that many bytes, big-endian. A
 * request opens a stream, and the server answers on the same stream with a frame of the same type
 * (type 127 is an error, its bytes the message). Types: 1 echo (the path check), 2 download
 * segment (the sequence is the segment's index; the answer holds its bytes, fewer than a chunk
 * when the server has no more yet), 3 upload chunk (the sequence is the chunk's), 4 download ack
 * (on stream 0, not answered).
 */
public final class BhttpSession implements Closeable {
    public static final byte ERROR = 127;
    /** The interceptor's 30 s session timeout, for each answer. */
    public static final long ANSWER_TIMEOUT_MS = 30000L;
    static final Frame END = new Frame(0, (byte) -1, 0L, new byte[0]);

    public final RelayConfig config;
    public final String sessionId;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final AtomicBoolean lost = new AtomicBoolean(false);
    public final ConcurrentHashMap<Integer, Exchange> exchanges = new ConcurrentHashMap<>();
    public final AtomicInteger nextStreamId = new AtomicInteger(1);
    public volatile Socket socket;
    public DataOutputStream output;

    public BhttpSession(RelayConfig config, String sessionId) {
        this.config = config;
        this.sessionId = sessionId;
    }

    /** One frame as read from the connection. */
    public static final class Frame {
        public final int streamId;
        public final byte type;
        public final long sequence;
        public final byte[] data;

        public Frame(int streamId, byte type, long sequence, byte[] data) {
            this.streamId = streamId;
            this.type = type;
            this.sequence = sequence;
            this.data = data;
        }
    }

    /**
     * Connects a socket from the config's supplier to the first resolved address of the server,
     * once more on failure when retry is set, and starts the reader that hands answers to streams.
     */
    public final void connect() throws IOException {
        int attempts = config.retry ? 2 : 1;
        IOException last = null;
        for (int attempt = 0; attempt < attempts && !cancelled.get(); attempt++) {
            Socket candidate = (Socket) config.socketSupplier.invoke();
            try {
                List<?> addresses = (List<?>) config.resolver.invoke(config.host);
                if (addresses == null || addresses.isEmpty()) {
                    throw new IOException("No address for " + config.host);
                }
                candidate.connect(new InetSocketAddress((InetAddress) addresses.get(0), config.port), config.timeoutMillis);
                socket = candidate;
                output = new DataOutputStream(new BufferedOutputStream(candidate.getOutputStream()));
                DataInputStream input = new DataInputStream(new BufferedInputStream(candidate.getInputStream()));
                Thread reader = new Thread(() -> readLoop(input), "BhttpSession-Reader");
                reader.setDaemon(true);
                reader.start();
                return;
            } catch (IOException e) {
                last = e;
                try {
                    candidate.close();
                } catch (IOException ignored) {
                }
                Log.w("BHTTP", "BHTTP connect attempt " + (attempt + 1) + " failed: " + e.getMessage());
            }
        }
        throw last != null ? last : new InterruptedIOException("BHTTP connection cancelled");
    }

    private void readLoop(DataInputStream input) {
        try {
            while (true) {
                int streamId = input.readInt();
                byte type = input.readByte();
                long sequence = input.readLong();
                int length = input.readInt();
                if (length < 0) {
                    throw new ProtocolException("BHTTP frame length " + length);
                }
                byte[] data = new byte[length];
                input.readFully(data);
                Exchange exchange = exchanges.get(streamId);
                // Answers to streams already released (a retried or cancelled request) are dropped.
                if (exchange != null) {
                    exchange.incoming.offer(new Frame(streamId, type, sequence, data));
                }
            }
        } catch (IOException e) {
            if (!cancelled.get() && !(e instanceof EOFException)) {
                Log.d("BHTTP", "BHTTP session " + sessionId + " read failed: " + e.getMessage());
            }
        } finally {
            lost.set(true);
            for (Exchange exchange : exchanges.values()) {
                exchange.incoming.offer(END);
            }
        }
    }

    /** A new request stream of the given type, whose answers are queued for it until released. */
    public final Exchange open(byte type) throws IOException {
        ensureUsable();
        Exchange exchange = new Exchange(nextStreamId.getAndIncrement(), type);
        exchanges.put(exchange.streamId, exchange);
        if (lost.get()) {
            exchange.incoming.offer(END);
        }
        return exchange;
    }

    public final void release(Exchange exchange) {
        exchanges.remove(exchange.streamId);
    }

    public final void writeFrame(int streamId, byte type, long sequence, byte[] data) throws IOException {
        ensureUsable();
        byte[] body = data != null ? data : new byte[0];
        DataOutputStream out = output;
        synchronized (out) {
            out.writeInt(streamId);
            out.writeByte(type);
            out.writeLong(sequence);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }
    }

    /** A frame that needs no answer (the download ack), on stream 0. */
    public final void sendFrame(byte type, long sequence, byte[] data) throws IOException {
        writeFrame(0, type, sequence, data);
    }

    /** The next answer of a stream; waits at most ANSWER_TIMEOUT_MS. */
    public static Frame readFinal(BlockingQueue<Frame> incoming) throws IOException {
        Frame frame;
        try {
            frame = incoming.poll(ANSWER_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            InterruptedIOException error = new InterruptedIOException("BHTTP request interrupted");
            error.initCause(e);
            throw error;
        }
        if (frame == null) {
            throw new SocketTimeoutException("BHTTP answer timed out");
        }
        if (frame == END) {
            throw new RetryableException("BHTTP session connection closed");
        }
        return frame;
    }

    /** The bytes of a final answer, which must be of the request's type; an error answer throws. */
    public static byte[] writeFinal(byte type, Frame frame) throws IOException {
        if (frame.type == ERROR) {
            throw new ProtocolException("BHTTP server error: " + new String(frame.data, StandardCharsets.UTF_8));
        }
        if (frame.type != type) {
            throw new ProtocolException("BHTTP answer of type " + frame.type + " to a request of type " + type);
        }
        return frame.data;
    }

    /** One request and its answer: the bytes of the answer. */
    public final byte[] fetchSegment(byte type, long sequence, byte[] body) throws IOException {
        Exchange exchange = open(type);
        try {
            writeFrame(exchange.streamId, type, sequence, body);
            return writeFinal(type, readFinal(exchange.incoming));
        } finally {
            release(exchange);
        }
    }

    /** Download segments requested back to back; the answers come in the indices' order. */
    public final List<byte[]> fetchList(long[] indices) throws IOException {
        ArrayList<Exchange> opened = new ArrayList<>(indices.length);
        try {
            for (long index : indices) {
                Exchange exchange = open((byte) 2);
                opened.add(exchange);
                writeFrame(exchange.streamId, (byte) 2, index, null);
            }
            ArrayList<byte[]> results = new ArrayList<>(indices.length);
            for (Exchange exchange : opened) {
                results.add(writeFinal((byte) 2, readFinal(exchange.incoming)));
            }
            return results;
        } finally {
            for (Exchange exchange : opened) {
                release(exchange);
            }
        }
    }

    /** Uploads chunks, each confirmed by the server; a refused chunk cannot be sent again. */
    public final void send(List<Chunk> chunks) throws IOException {
        for (Chunk chunk : chunks) {
            try {
                fetchSegment((byte) 3, chunk.sequence, chunk.data);
            } catch (ProtocolException refused) {
                throw new ChunkSendException("BHTTP upload chunk " + chunk.sequence + " refused: " + refused.getMessage(), refused);
            }
        }
    }

    private void ensureUsable() throws IOException {
        if (cancelled.get()) {
            throw new InterruptedIOException("BHTTP session closed");
        }
        if (output == null) {
            throw new IOException("BHTTP session not connected");
        }
        if (lost.get()) {
            throw new RetryableException("BHTTP session connection closed");
        }
    }

    /** Ends the session after a failed setup. */
    public final void abort() {
        close();
    }

    @Override
    public final void close() {
        if (!cancelled.compareAndSet(false, true)) {
            return;
        }
        Log.d("BHTTP", "Closing BHTTP session " + sessionId);
        Socket current = socket;
        if (current != null) {
            try {
                current.close();
            } catch (IOException ignored) {
            }
        }
        for (Exchange exchange : exchanges.values()) {
            exchange.incoming.offer(END);
        }
    }
}
