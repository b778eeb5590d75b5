/*
 * Blocking OutputStream that gathers written bytes under one lock and turns them into numbered
 * chunks for background upload. Writers fill a buffer capped at chunkSize. takeChunk cuts a chunk
 * when the buffer is full, when a flush or close asks for one, or after a short wait. enqueueChunk
 * places chunks in a one-slot queue, and uploadChunk sends one chunk to the sink with retries.
 * fail stores the first error, clears the buffer and queue, wakes all waiters and notifies the
 * listener. After that, writes, flush and close report the error as an IOException.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class XhttpUploadOutputStream extends OutputStream {
    public final ServiceActionFunction sink;
    /**
     * Backoff grows linearly: the sleep after failed try n is n times this value.
     */
    public final long retryBackoffMs;
    public final int maxAttempts;
    /**
     * Used by close as the join limit for each thread.
     */
    public final long timeoutMs;
    public final DispatchLambda listener;
    public final int chunkSize;
    public final int dispatcherCount;
    /**
     * Capacity 1, so each chunk must be taken before the next one can be queued.
     */
    public final ArrayBlockingQueue chunkQueue;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition dataAvailable = lock.newCondition();
    /**
     * The initial capacity equals chunkSize, since writers never let the buffer grow past one
     * chunk.
     */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(262144);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Holds only the first failure; once set, it is never cleared, and every blocking wait checks
     * it.
     */
    public final AtomicReference failure = new AtomicReference(null);
    public final ArrayList uploadThreads;
    public final NamedThread dispatcherThread;
    /**
     * Guarded by lock; it tells takeChunk to cut a chunk without waiting to fill it, and is
     * cleared with each chunk.
     */
    public boolean flushRequested;
    /**
     * Chunk sequence numbers start at 0 and go up by one per chunk, always under the lock.
     */
    public long nextChunkIndex;

    public XhttpUploadOutputStream(ServiceActionFunction sink, DispatchLambda listener) {
        dispatcherCount = 4;
        chunkQueue = new ArrayBlockingQueue(1);

        this.sink = sink;
        retryBackoffMs = 50L;
        maxAttempts = 5;
        timeoutMs = 500L;
        this.listener = listener;
        chunkSize = 256 * 1024;

        // One upload thread per index from 1 to dispatcherCount (4), each named from the prefix
        // and its index.
        Iterable range = new ClosedIntRange(1, dispatcherCount, 1);
        ArrayList transform = new ArrayList(CollectionUtils.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
            if (!rangeIterator.hasNext()) {
                break;
            }
            transform.add(Checks.startThread(true, HashUtil.join(rangeIterator.nextInt(), "XhttpUpload-"), new QueueWorker(this, 0), 21));
        }
        uploadThreads = transform;

        // Started after uploadThreads is assigned, so code on this thread that reads uploadThreads
        // finds it set.
        dispatcherThread = Checks.startThread(true, "XhttpUploadDispatcher", new QueueWorker(this, 1), 21);
    }

    /**
     * While any upload thread is alive, tries to place one ShutdownSignal on the queue, retrying
     * every 250 ms while the slot is taken. Returns once the signal is queued, all upload threads
     * have ended, or the thread is interrupted.
     */
    public final void dispatchLoop() {
        while (true) {
            ArrayList threads = uploadThreads;
            if (threads.isEmpty()) {
                return;
            }
            boolean anyAlive = false;
            Iterator iterator = threads.iterator();
            while (iterator.hasNext()) {
                if (((Thread) iterator.next()).isAlive()) {
                    anyAlive = true;
                    break;
                }
            }
            if (!anyAlive) {
                return;
            }
            try {
                if (chunkQueue.offer(ShutdownSignal.INSTANCE, 250L, TimeUnit.MILLISECONDS)) {
                    return;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Sends one chunk with up to max(maxAttempts, 1) tries. Example with 5 tries and a 50 ms base:
     * failures on tries 1 to 4 sleep 50, 100, 150 and 200 ms, and a fifth failure ends the loop
     * with that exception as the fatal error.
     */
    public final void uploadChunk(Chunk chunk) {
        Throwable fatal = null;
        long sequence = chunk.sequence;
        int attempts = Math.max(maxAttempts, 1);
        Throwable lastError = null;
        int i = 0;
        while (true) {
            if (i < attempts) {
                // If the stream is cancelled or already failed, the sink is not called; the stored
                // failure itself becomes the fatal error.
                if (cancelled.get()) {
                    lastError = new UploadAbortedException("xhttp upload closed", null);
                } else {
                    lastError = (Throwable) failure.get();
                    if (lastError == null) {
                        try {
                            sink.invoke(sequence, chunk.data);
                            break;
                        } catch (Exception e) {
                            lastError = e;
                            if (cancelled.get()) {
                                fatal = new UploadAbortedException("xhttp upload closed", e);
                                break;
                            }
                            if (e instanceof InterruptedException) {
                                Thread.currentThread().interrupt();
                                fatal = new UploadAbortedException("xhttp upload interrupted", e);
                                break;
                            }
                            // A NonRetryableException, or an error that ErrorClassifier marks
                            // permanent, skips retrying and becomes fatal at once.
                            if (!(e instanceof NonRetryableException) && !ErrorClassifier.isPermanent(e)) {
                                int nextAttempt = i + 1;
                                Log.w("XHTTP", "Upload chunk " + sequence + " failed attempt " + nextAttempt + "/" + attempts + ": " + e.getMessage());
                                // No sleep after the last try or once another thread has failed
                                // the stream; the next pass through the loop then stops.
                                if (i >= attempts - 1 || failure.get() != null) {
                                    i = nextAttempt;
                                    continue;
                                }
                                long backoff = (i + 1L) * retryBackoffMs;
                                if (backoff <= 0L) {
                                    i = nextAttempt;
                                    continue;
                                }
                                try {
                                    Thread.sleep(backoff);
                                    i = nextAttempt;
                                    continue;
                                } catch (InterruptedException e2) {
                                    Thread.currentThread().interrupt();
                                    lastError = new UploadAbortedException("xhttp upload interrupted", null);
                                }
                            }
                        }
                    }
                }
            } else if (lastError == null) {
                lastError = new IOException("xhttp upload post failed after retries");
            }
            fatal = lastError;
            break;
        }
        if (fatal == null) {
            return;
        }
        // After close, abort errors end quietly. Any other fatal error, or an abort before close,
        // is logged and passed to fail.
        if (!closed.get() || !(fatal instanceof UploadAbortedException)) {
            Log.e("XHTTP", "Fatal upload failure on chunk " + sequence + ": " + fatal.getMessage(), fatal);
            fail(fatal);
        }
    }

    /**
     * Blocks until the chunk fits in the queue, checking for a stored failure every 250 ms so a
     * failed stream does not leave the caller waiting. An interrupt becomes an
     * InterruptedIOException, with the flag restored.
     */
    public final void enqueueChunk(Chunk chunk) {
        try {
            boolean offered;
            do {
                if (failure.get() != null) {
                    throw new IOException("xhttp upload failed", (Throwable) failure.get());
                }
                try {
                    offered = chunkQueue.offer(chunk, 250L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    Throwable interrupted = new InterruptedIOException("xhttp upload dispatcher interrupted");
                    interrupted.initCause(e);
                    throw interrupted;
                }
            } while (!offered);
        } catch (Throwable thrown) {
            // rethrow lets the checked IOException escape a method that declares no exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Only the first cause is stored. The winning call clears the buffer and wakes waiters under
     * the lock, empties the queue, offers shutdown signals without blocking, and calls the
     * listener, whose own exception is only logged. A losing call sees the reference already set
     * and exits.
     */
    public final void fail(Throwable cause) {
        AtomicReference atomicReference;
        do {
            atomicReference = failure;
            if (atomicReference.compareAndSet(null, cause)) {
                ReentrantLock lock = this.lock;
                lock.lock();
                try {
                    ByteArrayOutputStream byteArrayOutputStream = buffer;
                    byteArrayOutputStream.reset();
                    dataAvailable.signalAll();
                } finally {
                    lock.unlock();
                }
                ArrayBlockingQueue arrayBlockingQueue = chunkQueue;
                arrayBlockingQueue.clear();
                for (int i = 0; i < dispatcherCount; i++) {
                    arrayBlockingQueue.offer(ShutdownSignal.INSTANCE);
                }
                try {
                    listener.invoke(cause);
                    return;
                } catch (Exception e) {
                    Log.e("XHTTP", "Upload failure callback failed", e);
                    return;
                }
            }
        } while (atomicReference.get() == null);
    }

    /**
     * Waits for data, close or failure, and returns null on failure or when the stream is closed
     * with nothing left to send.
     */
    public final Chunk takeChunk() throws InterruptedException {
        ReentrantLock lock = this.lock;
        ByteArrayOutputStream byteArrayOutputStream = buffer;
        lock.lock();
        try {
            while (true) {
                if (byteArrayOutputStream.size() != 0 || closed.get() || failure.get() != null) {
                    break;
                }
                dataAvailable.await();
            }
            if (failure.get() != null || (byteArrayOutputStream.size() == 0 && closed.get())) {
                lock.unlock();
                return null;
            }
            int i = chunkSize;
            // A partial buffer waits up to 1 ms more to gather writes, unless a flush or close
            // wants it now. For example, 10 KB with no flush becomes one chunk after that pause,
            // while a full 256 KB is cut at once.
            if (!closed.get() && !flushRequested && byteArrayOutputStream.size() < i) {
                long remainingNanos = 1000000L;
                while (remainingNanos > 0 && byteArrayOutputStream.size() < i && !flushRequested && !closed.get() && failure.get() == null) {
                    remainingNanos = dataAvailable.awaitNanos(remainingNanos);
                }
            }
            if (failure.get() != null) {
                lock.unlock();
                return null;
            }
            // toByteArray copies the bytes, so reset can reuse the buffer; signalAll then wakes
            // writers blocked in awaitBufferSpace.
            Chunk chunk = new Chunk(nextChunkIndex++, byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.reset();
            flushRequested = false;
            dataAvailable.signalAll();
            lock.unlock();
            return chunk;
        } catch (Throwable error) {
            lock.unlock();
            throw error;
        }
    }

    /**
     * Failure takes precedence over closed, so a failed stream reports its cause even after close;
     * a closed stream with no failure goes to Fail.raise.
     */
    public final void throwIfFailed() throws IOException {
        Throwable cause = (Throwable) failure.get();
        if (cause != null) {
            throw new IOException("xhttp upload failed", cause);
        }
        if (closed.get()) {
            Fail.raise("xhttp upload closed");
        }
    }

    /**
     * Callers must hold lock, because it waits on dataAvailable. It returns when the buffer has
     * room or the stream is closed or failed, so callers check again afterwards.
     */
    public final void awaitBufferSpace() {
        try {
            while (buffer.size() >= chunkSize && !closed.get() && failure.get() == null) {
                dataAvailable.await();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(int b) throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            throwIfFailed();
            awaitBufferSpace();
            // Checked again because the wait may have ended on close or failure instead of free
            // space.
            throwIfFailed();
            buffer.write(b);
            // Wakes takeChunk, which waits on the same condition for data.
            dataAvailable.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        byte[] bArr = b;
        ByteArrayOutputStream byteArrayOutputStream = buffer;
        Checks.checkBounds(off, len, b);
        // Zero-length writes return before taking the lock, so they report neither failure nor the
        // closed state.
        if (len == 0) {
            return;
        }
        while (len > 0) {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                throwIfFailed();
                awaitBufferSpace();
                throwIfFailed();
                // Copies only as much as fits before chunkSize. For example, a 600 KB write into
                // an empty buffer goes in as 256 KB, 256 KB and 88 KB pieces, and each piece waits
                // for takeChunk to drain the buffer.
                int i = Math.min(chunkSize - byteArrayOutputStream.size(), len);
                byteArrayOutputStream.write(bArr, off, i);
                off += i;
                len -= i;
                dataAvailable.signalAll();
                lock.unlock();
            } catch (Throwable error) {
                lock.unlock();
                throw error;
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            throwIfFailed();
            // An empty buffer needs no chunk, so flushRequested stays unset; flush never waits for
            // the upload itself.
            if (buffer.size() == 0) {
                return;
            }
            flushRequested = true;
            dataAvailable.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void close() throws IOException {
        long joinTimeout = timeoutMs;
        // Only the first close does the work; later calls return without throwing, even if the
        // upload failed.
        if (closed.compareAndSet(false, true)) {
            Log.d("XHTTP", "Closing XhttpUploadOutputStream");
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                flushRequested = true;
                dataAvailable.signalAll();
            } finally {
                lock.unlock();
            }
            // The dispatcher is joined first, then each upload thread, each for at most timeoutMs,
            // so close can take about 5 × 500 ms. Any thread still alive is then interrupted.
            NamedThread thread = dispatcherThread;
            try {
                thread.join(joinTimeout);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (thread.isAlive()) {
                thread.interrupt();
            }
            ArrayList list = uploadThreads;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Thread thread2 = (Thread) it.next();
                try {
                    thread2.join(joinTimeout);
                } catch (InterruptedException e2) {
                    Thread.currentThread().interrupt();
                }
                if (thread2.isAlive()) {
                    thread2.interrupt();
                }
            }
            // A failure recorded before or during shutdown is reported by this first close.
            Throwable cause = (Throwable) failure.get();
            if (cause != null) {
                throw new IOException("xhttp upload failed", cause);
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates with its own type.
        throw (T) thrown;
    }

}
