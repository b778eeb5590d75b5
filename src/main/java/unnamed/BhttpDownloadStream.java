/*
 * Presents a numbered sequence of chunks fetched from a BhttpSession as one ordered byte stream.
 * Worker threads from a fixed pool take batches of consecutive indices, or batches handed back for
 * retry. They fetch each batch outside the lock through fetchBatch and fetchSegments, then file
 * the results in pending by index. read consumes chunk nextIndex through advance, and waits on
 * notEmpty while that chunk is missing. Every shared field that is not atomic is guarded by lock,
 * and notEmpty wakes both readers and workers waiting for room. Pipeline depth halves after
 * failures and grows after runs of successes, and full chunks spawn extra speculative workers.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class BhttpDownloadStream extends InputStream {

   public static final int ZERO_VALUE;
   public final BhttpSession source;
   public final Listener listener;
   public final int maxConcurrency;
   /**
    * Number of indices sent per fetchList call. It starts at maxPipeline, halves toward 1 after
    * failures and grows back, but never above maxPipeline.
    */
   public final AtomicInteger pipelineDepth;
   public final int maxPipeline;
   /**
    * Successful fetches counted since the last failure or the last growth step; reaching 8 lets
    * maybeGrowPipeline raise the depth.
    */
   public final AtomicInteger slowCount;
   /**
    * System.nanoTime of the last non-fatal fetch failure; pipeline growth waits until 15 s have
    * passed since it.
    */
   public final AtomicLong lastFailureNanos;
   /**
    * Set 30 s ahead when a speculative worker fails; no speculative worker is spawned before that
    * time.
    */
   public final AtomicLong growthBlockedUntil;
   /**
    * Read-ahead window: workers never claim an index at or beyond nextIndex plus this value.
    */
   public final int maxBuffered;
   public final ReentrantLock lock;
   public final Condition notEmpty;
   /**
    * Fetched chunk bytes keyed by Long index, only for indices the reader has not passed yet.
    */
   public final TreeMap pending;
   /**
    * long[] batches returned by failed speculative workers; workers take these before claiming new
    * indices.
    */
   public final ArrayDeque retryQueue;
   /**
    * First index not yet claimed by any worker; nextIndex is the next index read will consume.
    */
   public long nextRequest;
   public long nextIndex;
   public final ExecutorService workers;
   /**
    * Count of submitted worker tasks; spawnWorker keeps it at or below maxConcurrency.
    */
   public final AtomicInteger activeWorkers;
   public final ExecutorService scheduler;
   /**
    * Number of consumed chunks between AckTask submissions.
    */
   public final int signalEvery;
   /**
    * Highest index already passed to an AckTask, or -1 before any; getAndSet ensures each
    * submission covers a higher index than the last.
    */
   public final AtomicLong lastScheduled;
   public byte[] current;
   public int bufferPos;
   /**
    * First error recorded; once set, every read rethrows it.
    */
   public IOException failure;
   public boolean closed;
   public final byte[] singleByte;
   public final int maxRetries;
   public final long retryDelayMs;

   static {
      ZERO_VALUE = 0;
   }

   public BhttpDownloadStream(BhttpSession source, int maxConcurrency, Listener listener) {
      super();
      RelayConfig requestConfig = source.config;
      this.source = source;
      this.retryDelayMs = 150L;
      this.maxRetries = 10;
      this.listener = listener;
      // Clamped to at least 1 so the thread pool and the read-ahead window are never empty.
      this.maxConcurrency = maxConcurrency >= 1 ? maxConcurrency : 1;
      this.pipelineDepth = new AtomicInteger(requestConfig.parallelism());
      this.maxPipeline = requestConfig.parallelism();
      this.slowCount = new AtomicInteger();
      this.lastFailureNanos = new AtomicLong(0L);
      this.growthBlockedUntil = new AtomicLong(0L);
      int byDepth = this.pipelineDepth.get() * this.maxConcurrency * 2;
      int maxSize = requestConfig.maxSize;
      int chunkSize = requestConfig.chunkSize();
      // Number of chunks maxSize spans; a maxSize below chunkSize counts as one chunk, so this is
      // at least 1.
      int byChunks = (maxSize < chunkSize ? chunkSize : maxSize) / requestConfig.chunkSize();
      int depth = this.pipelineDepth.get();
      // Example: parallelism 4 and maxConcurrency 3 give byDepth 24; maxSize 1048576 with
      // chunkSize 65536 gives byChunks 16, which is not below depth 4, so maxBuffered is min(24,
      // 16) = 16.
      this.maxBuffered = Math.min(byDepth, byChunks < depth ? depth : byChunks);
      this.lock = new ReentrantLock();
      this.notEmpty = this.lock.newCondition();
      kotlin.Pair[] entries = new kotlin.Pair[0];
      TreeMap map = new TreeMap<>();
      kotlin.collections.MapsKt.putAll(map, entries);
      this.pending = map;
      this.retryQueue = new ArrayDeque<>();
      this.workers = Executors.newFixedThreadPool(this.maxConcurrency, new NamedThreadFactory(0));
      this.activeWorkers = new AtomicInteger();
      this.scheduler = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
      // Example: chunkSize 16384 gives 16; chunkSize 512 gives 512, clamped to 256; any chunkSize
      // above 16384 gives less than 16, raised to 16.
      this.signalEvery = kotlin.ranges.RangesKt.coerceIn(262144 / requestConfig.chunkSize(), 16, 256);
      this.lastScheduled = new AtomicLong(-1L);
      this.current = new byte[0];
      this.singleByte = new byte[1];
      // Starts up to four non-speculative workers; more can join later through spawnWorker(true)
      // when full chunks arrive.
      int initialWorkers = Math.min(this.maxConcurrency, 4);

      for (int i = 0; i < initialWorkers; ++i) {
         this.spawnWorker(false);
      }

   }

   /**
    * Stops the stream from outside. A non-IOException is wrapped, and a null error closes the
    * stream with no failure, so later reads return -1. Only the first call has any effect, and an
    * earlier failure is kept.
    */
   public final void abort(Throwable error) {
      IOException abortError = null;
      IOException ioError = error instanceof IOException ? (IOException) error : null;
      if (ioError == null) {
         if (error != null) {
            abortError = new IOException("BHTTP download aborted", error);
         }
      } else {
         abortError = ioError;
      }

      final ReentrantLock localLock = this.lock;
      localLock.lock();

      try {
         if (this.closed) {
            return;
         }

         this.closed = true;
         if (abortError != null && this.failure == null) {
            this.failure = abortError;
         }

         this.pending.clear();
         this.retryQueue.clear();
         this.current = new byte[0];
         this.bufferPos = 0;
         this.notEmpty.signalAll();
      } finally {
         localLock.unlock();
      }

      // Both pools are stopped after the lock is released; shutdownNow interrupts running workers
      // and drops any AckTask still queued.
      this.workers.shutdownNow();
      this.scheduler.shutdownNow();
   }

   @Override
   public final int read() throws IOException {
      byte[] buffer = this.singleByte;
      // Masking maps the byte to 0..255, so a 0xFF byte is not mistaken for the -1 end-of-stream
      // value.
      return this.read(buffer, 0, 1) < 0 ? -1 : buffer[0] & 255;
   }

   @Override
   public final int read(final byte[] buf, final int off, final int len) throws IOException {
      Checks.checkBounds(off, len, buf);
      if (len == 0) {
         return 0;
      } else {
         final ReentrantLock localLock = this.lock;
         localLock.lock();

         try {
            while (true) {
               // Closed is checked before any buffered bytes are copied, so data left in current
               // is never returned after close, abort or a fatal worker error.
               if (this.closed) {
                  if (this.failure != null) {
                     throw this.failure;
                  } else {
                     return -1;
                  }
               }

               if (this.failure != null) {
                  throw this.failure;
               }

               int toCopy = 0;
               // Returns at most the rest of the current chunk, even when len is larger; callers
               // must loop for more.
               if (this.bufferPos < this.current.length) {
                  toCopy = Math.min(len, this.current.length - this.bufferPos);
                  System.arraycopy(this.current, this.bufferPos, buf, off, toCopy);
                  this.bufferPos += toCopy;
               }

               if (toCopy > 0) {
                  return toCopy;
               }

               // await releases the lock while waiting, and the loop then rechecks closed and
               // failure before copying again.
               if (!this.advance()) {
                  try {
                     this.notEmpty.await();
                  } catch (InterruptedException interrupted) {
                     Thread.currentThread().interrupt();
                     IOException error = new InterruptedIOException("BHTTP download interrupted");
                     error.initCause(interrupted);
                     throw error;
                  }
               }
            }
         } finally {
            localLock.unlock();
         }
      }
   }

   /**
    * Marks the stream closed and drops buffered data, then stops the workers. It queues one last
    * AckTask for the last consumed chunk if none covered it yet. The scheduler may run that task
    * during a bounded 100 ms wait per pool.
    */
   @Override
   public final void close() {
      ReentrantLock localLock = this.lock;
      localLock.lock();

      try {
         if (this.closed) {
            return;
         }

         this.closed = true;
         this.pending.clear();
         this.retryQueue.clear();
         this.current = new byte[0];
         this.bufferPos = 0;
         this.notEmpty.signalAll();
      } finally {
         localLock.unlock();
      }

      ExecutorService localWorkers = this.workers;
      localWorkers.shutdownNow();
      // nextIndex - 1 is the last chunk handed to the reader through advance; it is -1 if nothing
      // was consumed, and then no task is queued.
      long lastFetched = this.nextIndex - 1L;
      ExecutorService localScheduler = this.scheduler;
      if (lastFetched >= 0L && lastFetched > this.lastScheduled.getAndSet(lastFetched)) {
         try {
            localScheduler.execute(new AckTask(this, lastFetched, 0));
         } catch (Throwable ignored) {
         }
      }

      // shutdown, unlike shutdownNow, still runs the AckTask queued just above.
      localScheduler.shutdown();

      try {
         localWorkers.awaitTermination(100L, TimeUnit.MILLISECONDS);
         localScheduler.awaitTermination(100L, TimeUnit.MILLISECONDS);
      } catch (Throwable ignored) {
      }
   }

   /**
    * Caller must hold lock. It returns false whenever chunk nextIndex is absent, even if later
    * indices are already buffered, so chunks always reach the reader in order. Example with
    * signalEvery 16: consuming index 15 makes nextIndex 16, a multiple of 16, so an AckTask for 15
    * is queued.
    */
   public final boolean advance() {
      Long key = this.nextIndex;
      byte[] chunk = (byte[]) this.pending.remove(key);
      if (chunk == null) {
         return false;
      } else {
         this.current = chunk;
         this.bufferPos = 0;
         long consumed = this.nextIndex;
         if ((this.nextIndex = consumed + 1L) % (long) this.signalEvery == 0L && consumed > this.lastScheduled.getAndSet(consumed)) {
            this.scheduler.execute(new AckTask(this, consumed, 1));
         }

         // Wakes workers waiting for room, since consuming a chunk moves the window forward by
         // one.
         this.notEmpty.signalAll();
         return true;
      }
   }

   /**
    * Reserves a slot with compareAndSet before submitting, so concurrent callers cannot push
    * activeWorkers past maxConcurrency. The slot is released when workerLoop ends or when execute
    * throws, for example after the pool was shut down. At most one worker is started per call.
    */
   public final void spawnWorker(final boolean speculative) {
      while (!this.isStopped()) {
         AtomicInteger active = this.activeWorkers;
         int count = active.get();
         if (count >= this.maxConcurrency) {
            break;
         }

         if (!active.compareAndSet(count, count + 1)) {
            continue;
         }

         try {
            this.workers.execute(() -> {
               try {
                  this.workerLoop(speculative);
               } finally {
                  active.decrementAndGet();
               }
            });
         } catch (Throwable error) {
            active.decrementAndGet();
         }

         break;
      }

   }

   /**
    * Repeats three steps: claim a batch under the lock, fetch it without the lock, and store the
    * results under the lock. The loop ends when the stream stops or on a fetch error. A
    * speculative worker also ends after a batch with no nearly full chunk.
    */
   public final void workerLoop(final boolean speculative) {
      AtomicLong growthBlockedUntil = this.growthBlockedUntil;
      TreeMap pending = this.pending;

      while (true) {
         final ReentrantLock lock = this.lock;
         lock.lock();

         long[] batch;
         try {
            // Wait until there is work to do or room in the read-ahead window.
            while (!this.closed && this.failure == null && this.retryQueue.isEmpty()
                  && this.nextRequest - this.nextIndex >= (long) this.maxBuffered) {
               try {
                  this.notEmpty.await();
               } catch (InterruptedException interrupted) {
                  Thread.currentThread().interrupt();
                  IOException error = new InterruptedIOException("BHTTP download interrupted");
                  error.initCause(interrupted);
                  throw sneakyThrow(error);
               }
            }

            // A null batch makes the worker exit; source cancellation is also checked here so no
            // new indices are claimed after it.
            if (this.closed || this.failure != null || this.source.cancelled.get()) {
               batch = null;
            } else if (!this.retryQueue.isEmpty()) {
               batch = (long[]) this.retryQueue.removeFirst();
            } else {
               // Positive here because the wait above ended with the window not full. Example:
               // maxBuffered 16, nextIndex 10 and nextRequest 20 give available 6; with depth 4
               // the batch is 20..23 and nextRequest becomes 24.
               int available = (int) (this.maxBuffered - (this.nextRequest - this.nextIndex));
               int take = Math.min(this.pipelineDepth.get(), available);
               long start = this.nextRequest;
               this.nextRequest = take + start;
               batch = new long[take];

               for (int i = 0; i < take; ++i) {
                  batch[i] = i + start;
               }
            }
         } finally {
            lock.unlock();
         }

         if (batch == null) {
            return;
         }

         ArrayList results;
         try {
            results = this.fetchBatch(batch, speculative);
         } catch (IOException exception) {
            if (this.isStopped()) {
               return;
            }

            // A speculative failure that is not a RetryableException does not fail the stream. The
            // batch goes back to the front of retryQueue for another worker, and growth is blocked
            // for 30 s. Any other exception reaching here fails the whole stream.
            if (speculative && !(exception instanceof RetryableException)) {
               growthBlockedUntil.set(System.nanoTime() + 30000000000L);
               lock.lock();

               try {
                  if (!this.closed && this.failure == null) {
                     this.retryQueue.addFirst(batch);
                     this.notEmpty.signalAll();
                  }
               } finally {
                  lock.unlock();
               }

               Log.w("BHTTP", "BHTTP download connection growth stopped: " + exception.getMessage());
               return;
            }

            // Only the first worker to record a failure closes the stream, clears the buffers,
            // logs it, stops both pools and notifies the listener.
            lock.lock();

            boolean failed;
            try {
               if (!this.closed && this.failure == null) {
                  this.failure = exception;
                  this.closed = true;
                  pending.clear();
                  this.retryQueue.clear();
                  this.notEmpty.signalAll();
                  failed = true;
               } else {
                  failed = false;
               }
            } finally {
               lock.unlock();
            }

            if (!failed) {
               return;
            }

            Log.e("BHTTP", "Fatal BHTTP download failure: " + exception.getMessage(), exception);
            this.workers.shutdownNow();
            this.scheduler.shutdownNow();
            Listener fatalListener = this.listener;
            if (fatalListener != null) {
               fatalListener.onFatal(exception);
            }

            return;
         }

         lock.lock();

         try {
            if (!this.closed && this.failure == null) {
               int position = 0;

               for (int i = 0; i < batch.length; ++i) {
                  long index = batch[i];
                  // Results are in batch order, so position tracks batch[i]. Indices the reader
                  // has already passed are dropped, and putIfAbsent keeps the first copy if an
                  // index arrives twice.
                  if (index >= this.nextIndex) {
                     pending.putIfAbsent(index, results.get(position));
                  }

                  ++position;
               }

               this.notEmpty.signalAll();
            }
         } finally {
            lock.unlock();
         }

         // A nearly full chunk means the server still has data to stream, so more workers may help.
         boolean fullChunk = false;
         int size = results.size();

         for (int i = 0; i < size; ++i) {
            int length = ((byte[]) results.get(i)).length;
            // Threshold is 75% of chunkSize, at least 1; with chunkSize 65536 a chunk of 49152
            // bytes or more counts as full.
            int threshold = this.source.config.chunkSize() * 75 / 100;
            if (threshold < 1) {
               threshold = 1;
            }

            if (length >= threshold) {
               fullChunk = true;
               break;
            }
         }

         if (fullChunk && System.nanoTime() >= growthBlockedUntil.get()) {
            this.spawnWorker(true);
         }

         // Non-speculative workers keep looping until the stream stops; speculative ones exit once
         // the data stops arriving in full chunks.
         if (speculative && !fullChunk) {
            return;
         }
      }
   }

   /**
    * Allows up to maxRetries attempts, or at most 2 for speculative workers, and checks for
    * failure or cancellation before each one. RetryableException and errors that ErrorClassifier
    * marks fatal propagate at once. Other errors are retried: the second attempt runs immediately,
    * then attempt n+1 sleeps (n+1)*150 ms, so 300 ms, 450 ms, and up to 1350 ms before the tenth.
    * After the last attempt it throws an IOException wrapping the last error.
    */
   public final ArrayList fetchBatch(long[] indices, final boolean speculative) throws IOException {
      int attempts = this.maxRetries;
      if (speculative) {
         if (attempts < 1) {
            attempts = 1;
         }

         attempts = Math.min(attempts, 2);
      } else if (attempts < 1) {
         attempts = 1;
      }

      Throwable lastErr = null;
      int index = 0;

      while (index < attempts) {
         ReentrantLock localLock = this.lock;
         localLock.lock();

         boolean failed;
         try {
            failed = this.failure != null;
         } finally {
            localLock.unlock();
         }

         if (failed || this.source.cancelled.get()) {
            throw new InterruptedIOException("BHTTP download cancelled");
         }

         try {
            return this.fetchSegments(indices);
         } catch (RetryableException retryable) {
            throw retryable;
         } catch (Throwable error) {
            lastErr = error;
            if (ErrorClassifier.isFatal(error)) {
               throw error;
            }

            // A failure resets slowCount and records the time, delaying any pipeline growth by 15
            // s.
            this.lastFailureNanos.set(System.nanoTime());
            this.slowCount.set(0);
            if (indices.length > 1) {
               AtomicInteger depth = this.pipelineDepth;
               if (depth.get() > 1) {
                  BatchException batchError = error instanceof BatchException ? (BatchException) error : null;
                  int failedCount = batchError != null ? batchError.count : indices.length;
                  // Halves only when the failed sub-batch, whose size a BatchException reports, is
                  // no larger than the current depth. The compareAndSet loop halves once per
                  // failure even under concurrent updates, for example 8 to 4 to 2 to 1.
                  if (failedCount <= depth.get()) {
                     while (true) {
                        int before = depth.get();
                        if (before <= 1) {
                           break;
                        }

                        int reduced = before / 2;
                        if (reduced < 1) {
                           reduced = 1;
                        }

                        if (depth.compareAndSet(before, reduced)) {
                           Log.w("BHTTP", "BHTTP download pipeline reduced by path: " + before + " -> " + reduced);
                           break;
                        }
                     }
                  }
               }
            }

            if (index < attempts - 1 && !this.isStopped() && !this.source.cancelled.get()) {
               if (index == 0) {
                  Log.d("BHTTP", "Download batch " + kotlin.collections.ArraysKt.first(indices) + ".." + kotlin.collections.ArraysKt.last(indices) + " socket stale, retrying: " + error.getMessage() + " immediately...");
               }

               if (index > 0) {
                  Log.d("BHTTP", "Download batch " + kotlin.collections.ArraysKt.first(indices) + ".." + kotlin.collections.ArraysKt.last(indices) + " socket stale, retrying: " + error.getMessage());
                  long delay = (index + 1L) * this.retryDelayMs;
                  if (delay > 0L && !this.isStopped()) {
                     try {
                        Thread.sleep(delay);
                     } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        InterruptedIOException retryError = new InterruptedIOException("BHTTP download retry interrupted");
                        retryError.initCause(interrupted);
                        throw retryError;
                     }
                  }
               }
            }

            ++index;
         }
      }

      long first = kotlin.collections.ArraysKt.first(indices);
      long last = kotlin.collections.ArraysKt.last(indices);
      String message = TextUtil.appendLast(new StringBuilder("BHTTP download batch ").append(first).append(".."), last, " failed after retries");
      throw new IOException(message, lastErr);
   }

   /**
    * With several indices and a depth above 1, it splits the indices into consecutive groups of up
    * to depth size. Each group goes to fetchList, and the results are concatenated in index order;
    * for example, 10 indices at depth 4 become groups of 4, 4 and 2. Otherwise it calls
    * fetchSegment once per index. Each successful call counts toward pipeline growth.
    */
   public final ArrayList fetchSegments(long[] indices) throws IOException {
      int pipeline = this.pipelineDepth.get();
      BhttpSession chunkSource = this.source;
      int index = 0;
      if (indices.length > 1 && pipeline > 1) {
         if (pipeline > 0) {
            int total = indices.length;
            // Capacity is total / pipeline rounded up, the number of groups.
            ArrayList chunks = new ArrayList<>(total / pipeline + (total % pipeline == 0 ? 0 : 1));

            for (int start = 0; start >= 0 && start < total; start += pipeline) {
               int chunkSize = total - start;
               if (pipeline <= chunkSize) {
                  chunkSize = pipeline;
               }

               ArrayList chunk = new ArrayList<>(chunkSize);

               for (int offset = 0; offset < chunkSize; ++offset) {
                  chunk.add(Long.valueOf(indices[offset + start]));
               }

               chunks.add(chunk);
            }

            ArrayList results = new ArrayList<>();
            int count = chunks.size();

            while (index < count) {
               List chunk = (List) chunks.get(index);
               ++index;
               List result;
               try {
                  result = chunkSource.fetchList(kotlin.collections.CollectionsKt.toLongArray(chunk));
                  this.maybeGrowPipeline();
               } catch (RetryableException retryable) {
                  throw retryable;
               } catch (Throwable error) {
                  // Wraps the error with the failing group's size so fetchBatch can judge whether
                  // the current depth caused it; RetryableException passes through unwrapped.
                  throw new BatchException(chunk.size(), error);
               }

               kotlin.collections.CollectionsKt.toCollection(result, results);
            }

            return results;
         }

         Errors.requireFailed(Texts.join(pipeline, "size ", " must be greater than zero."));
         return null;
      } else {
         ArrayList results = new ArrayList<>(indices.length);
         int total = indices.length;

         for (; index < total; ++index) {
            byte[] segment = chunkSource.fetchSegment((byte) 2, indices[index], null);
            this.maybeGrowPipeline();
            results.add(segment);
         }

         return results;
      }
   }

   /**
    * Reads closed and failure under the lock so worker threads see updates made by the reader or
    * by other workers.
    */
   public final boolean isStopped() {
      ReentrantLock localLock = this.lock;
      localLock.lock();

      try {
         return this.closed || this.failure != null || this.source.cancelled.get();
      } finally {
         localLock.unlock();
      }
   }

   /**
    * Grows depth by a quarter, at least 1, but only after 8 successes and with the last failure at
    * least 15 s ago. Example with max 16: 4 becomes 5, 8 becomes 10, 1 becomes 2. Because depth
    * starts at max, growth only ever follows a reduction.
    */
   public final void maybeGrowPipeline() {
      AtomicInteger depth = this.pipelineDepth;
      int max = this.maxPipeline;
      if (depth.get() < max && System.nanoTime() - this.lastFailureNanos.get() >= 15000000000L) {
         AtomicInteger slow = this.slowCount;
         if (slow.incrementAndGet() >= 8) {
            slow.set(0);

            int before;
            int grown;
            do {
               before = depth.get();
               if (before >= max) {
                  return;
               }

               // The compareAndSet loop retries if another thread changed the depth, and the
               // result is capped at max.
               grown = Math.min(max, Math.max(1, before / 4) + before);
            } while (!depth.compareAndSet(before, grown));

            Log.i("BHTTP", "BHTTP download pipeline increased: " + before + " -> " + grown);
         }
      }

   }

   // Lets a checked exception leave a method without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
