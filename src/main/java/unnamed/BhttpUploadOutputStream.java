/*
 * Cuts written bytes into chunks of chunkSize and queues them with increasing sequence numbers for
 * the SwitchRunnable tasks started on a fixed pool in the constructor, one per thread. Buffer,
 * queue, pendingChunks, closed, aborted and failure are all guarded by one ReentrantLock, whose
 * condition is signalled on each queue or state change. Writers block while pendingChunks is at or
 * above maxPending. close() queues any leftover bytes, shuts the pool down with a five-second
 * drain, and rethrows a recorded failure as IOException. abort() drops buffered and queued data
 * and stops the pool at once.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class BhttpUploadOutputStream extends OutputStream {
    public final ByteArrayOutputStream buffer;
    public final int chunkSize;
    public final int maxPending;
    public final kotlin.collections.ArrayDeque queue = new kotlin.collections.ArrayDeque();
    public final ExecutorService executor;
    public final BhttpSession session;
    public final AtomicLong sequence;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition;
    public final long retryDelayMillis;
    public final int maxRetries;
    public final long closeTimeoutMillis;
    public final StreamErrorHandler callback;
    public boolean aborted;
    /**
     * Raised each time a chunk is queued; writers wait while it is at or above maxPending.
     */
    public int pendingChunks;
    public boolean closed;
    /**
     * The first upload failure; once set, writes and flush throw and no further chunks are queued.
     */
    public Throwable failure;

    public BhttpUploadOutputStream(BhttpSession session, int chunkSize, int initialQuota, StreamErrorHandler callback) {
        this.session = session;
        this.retryDelayMillis = 150L;
        this.maxRetries = 10;
        this.closeTimeoutMillis = 5000L;
        this.callback = callback;
        // One pool thread per quota unit, at least one: a quota of 4 gives 4 threads and
        // maxPending 16, a quota of 0 gives 1 thread and 4.
        int workers = Math.max(1, initialQuota);
        this.maxPending = workers * 4;
        this.sequence = new AtomicLong();
        this.condition = lock.newCondition();
        // At least 1, so each pass of the write loop copies at least one byte and the loop always
        // ends.
        int maxBufChunkSize = Math.max(1, chunkSize);
        this.chunkSize = maxBufChunkSize;
        this.buffer = new ByteArrayOutputStream(maxBufChunkSize);
        NamedThreadFactory factory = new NamedThreadFactory(2);
        this.executor = Executors.newFixedThreadPool(workers, factory);
        for (int worker = 0; worker < workers; ++worker) {
            this.executor.execute(new SwitchRunnable(2, this));
        }
    }

    /**
     * Repeated calls do nothing; it sets closed as well as aborted and signals every waiter so
     * blocked writers leave awaitCapacity, then interrupts the pool and waits up to 200 ms,
     * ignoring any error.
     */
    public final void abort() {
        lock.lock();
        try {
            if (this.aborted) return;
            this.aborted = true;
            this.closed = true;
            this.buffer.reset();
            this.queue.clear();
            this.condition.signalAll();
        } finally {
            lock.unlock();
        }

        // Done after unlocking, so pool threads that need the lock are not held up while the pool
        // stops.
        this.executor.shutdownNow();
        try {
            this.executor.awaitTermination(0xC8L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ie) {
        } catch (Throwable t) {
        }
    }

    @Override
    public final void close() throws IOException {
        Object futureOrFail;
        ReentrantLock l;
        ByteArrayOutputStream bos;
        bos = this.buffer;
        l = this.lock;
        l.lock();
        try {
            // A second close, or a close after abort, returns without waiting for the pool or
            // reporting a failure.
            if (this.closed) {
                return;
            }
            if (this.aborted) {
                return;
            }
            Log.d("BHTTP", "Closing BhttpUploadOutputStream");
            this.closed = true;
            // The leftover partial chunk is queued directly, skipping the capacity wait, but not
            // when a failure is already recorded.
            if (bos.size() > 0 && this.failure == null) {
                this.queue.addLast(new Chunk(this.sequence.getAndIncrement(), bos.toByteArray()));
                bos.reset();
                ++this.pendingChunks;
            }
            this.condition.signalAll();
        } finally {
            l.unlock();
        }

        TimeUnit tu = TimeUnit.MILLISECONDS;
        // shutdown() lets running tasks keep draining the queue; only the wait below bounds how
        // long that can take.
        this.executor.shutdown();
        try {
            // Workers get up to the close timeout to drain the queue before being interrupted.
            futureOrFail = Boolean.valueOf(this.executor.awaitTermination(this.closeTimeoutMillis, tu));
        } catch (Throwable t) {
            futureOrFail = new FailureResult(t);
        }
        // A failed wait counts as not terminated.
        if (!(Boolean) (futureOrFail instanceof FailureResult ? Boolean.FALSE : futureOrFail)) {
            // After the five-second wait runs out, the threads are interrupted and given 200 ms
            // more.
            this.executor.shutdownNow();
            try {
                this.executor.awaitTermination(0xC8L, tu);
            } catch (InterruptedException ie) {
            } catch (Throwable t) {
            }
        }

        l.lock();
        Throwable throwable;
        try {
            // The failure is read after the pool has stopped, so an error from the last chunks is
            // still reported.
            throwable = this.failure;
        } finally {
            l.unlock();
        }

        if (throwable != null) {
            throw new IOException("BHTTP upload failed", throwable);
        }
    }

    public final boolean isAborted() {
        lock.lock();
        try {
            return this.aborted;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void flush() throws IOException {
        ReentrantLock l = this.lock;
        l.lock();
        try {
            // Forces a partial buffer out as a chunk, possibly blocking for capacity, and returns
            // once it is queued.
            this.ensureOpen();
            this.enqueueBuffer(true);
        } finally {
            l.unlock();
        }
    }

    public final boolean hasFailed() {
        lock.lock();
        boolean b = false;
        try {
            if (this.failure != null) b = true;
            return b;
        } finally {
            lock.unlock();
        }
    }

    /**
     * The caller must hold the lock, which condition.await requires. It returns once there is room
     * or the stream has failed, closed or aborted, so callers must recheck; an interruption is
     * rethrown unchecked.
     */
    public final void awaitCapacity() {
        try {
            while (this.pendingChunks >= this.maxPending) {
                Throwable throwable = this.failure;
                if (throwable == null && !this.closed && !this.aborted) {
                    this.condition.await();
                    continue;
                }
                break;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void ensureOpen() throws IOException {
        // The failure is checked before closed, so a failed stream reports its cause instead of a
        // plain closed error.
        Throwable throwable = this.failure;
        if (throwable != null) {
            throw new IOException("BHTTP upload failed", throwable);
        }

        if (this.closed || this.aborted) {
            Errors.fail("BHTTP upload stream closed");
        }
    }

    @Override
    public final void write(byte[] src, int offset, int length) throws IOException {
        ReentrantLock l;
        int written;
        int lenToWrite;
        int updated;
        updated = offset;
        lenToWrite = length;
        // Each pass fills the buffer up to chunkSize and releases the lock. With chunkSize 32768,
        // 30000 bytes buffered and 10000 written, the first pass copies 2768 and queues a full
        // chunk; the second copies the remaining 7232, which stay buffered.
        Checks.checkBounds(updated, lenToWrite, src);
        if (lenToWrite != 0) {
            written = 0;
            while (written < lenToWrite) {
                l = this.lock;
                l.lock();
                try {
                    this.ensureOpen();
                    this.awaitCapacity();
                    // Checked again because awaitCapacity can return on failure, close or abort
                    // instead of on free capacity.
                    this.ensureOpen();
                    int available = this.chunkSize - this.buffer.size();
                    int r11 = Math.min(available, lenToWrite - written);
                    this.buffer.write(src, updated + written, r11);
                    written += r11;
                    this.enqueueBuffer(false);
                } finally {
                    l.unlock();
                }
            }
        }
    }

    @Override
    public final void write(int b) throws IOException {
        ReentrantLock l = this.lock;
        l.lock();
        try {
            this.ensureOpen();
            // Blocks while the queue is full, even though one byte may not complete a chunk.
            this.awaitCapacity();
            this.ensureOpen();
            this.buffer.write(b);
            this.enqueueBuffer(false);
        } finally {
            l.unlock();
        }
    }

    /**
     * The caller must hold the lock. Without force, only a full buffer is queued. Sequence numbers
     * are taken only when a chunk is really queued, so they have no gaps.
     */
    public final void enqueueBuffer(boolean force) {
        ByteArrayOutputStream bos = this.buffer;
        if (bos.size() == 0) return;
        if (this.failure != null) return;
        if (!force && bos.size() < this.chunkSize) return;
        this.awaitCapacity();
        // A close or abort during the wait leaves the buffer as it is and queues nothing.
        if (this.failure != null || this.closed || this.aborted) return;
        Chunk chunk = new Chunk(this.sequence.getAndIncrement(), bos.toByteArray());
        this.queue.addLast(chunk);
        bos.reset();
        ++this.pendingChunks;
        this.condition.signalAll();
    }

    // Rethrows a checked exception (such as an interruption) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
