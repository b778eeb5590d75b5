/*
 * Bundles many small, unrelated helpers into one final class. The int kind picks the role an
 * instance plays, and the untyped primary and secondary slots hold that role's state. Each method
 * casts the slots to the types its role expects, so a method called on an instance built for a
 * different role usually fails with ClassCastException. The roles include view-holder animation
 * bookkeeping, mapping keys to hex disk-cache names, retry and hedging callbacks for a gRPC call,
 * Glide source-load callbacks, header-list building, span position arrays and loading Crashlytics
 * settings. The constructors are the only places kind is set, and they decide which methods make
 * sense for that instance.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtobufContexts;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonParser;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.StopWorkRunnable;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.LruCache;

import com.google.android.gms.common.api.Status;
import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import libDTProto.StatusListener;
import libDTProto.TunBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import vpn.mz.app.br.R;

/**
 * Holder for several small helpers; {@code kind} selects which one an instance acts as.
 */
public final class TypedHolder implements ChunkConsumer, CallListener, ValueProvider, LoadCallback,
    SettingsContinuation, StatusListener, DecodeCallbacks, TunBuilder {
  /**
   * Role selector, fixed at construction; the int constructor and toString switch on it, and no
   * other member reads it.
   */
  public final int kind;

  /**
   * First state slot, typed by role; ensureCapacity and insertGap replace it with a new int array,
   * so callers must not keep the old array.
   */
  public Object primary;

  /**
   * Second state slot, typed by role; in the EntryCache role it is only a private lock object, and
   * clear sets it to null.
   */
  public Object secondary;

  /**
   * Builds default collections for kinds 10, 24 and 28; every other kind gets an ArrayList and a
   * HashMap, which getOrCreateBucket and getResourceClasses then use as the name order and the
   * buckets.
   */
  public TypedHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 10:
        // Key-to-name cache for getSafeKey, capped at 1000; the secondary slot pools helpers, 10
        // at most.
        this.primary = new LruCache(1000L);
        this.secondary = ObjectPools.threadSafe(10, new AppSupport(19));
        return;
      case 24:
        // View-holder to HolderRecord map used by popInfo, addPostInfo, clearDisappearedFlag and
        // removeHolder, plus a long-keyed holder array that removeHolder also prunes.
        this.primary = new SimpleArrayMap(0);
        this.secondary = new LongSparseArray();
        return;
      case 28:
        // Both maps are wrapped as synchronized so dispatchStatus can lock each one while copying
        // it; weak keys let entries drop once nothing else holds them.
        this.primary = Collections.synchronizedMap(new WeakHashMap<>());
        this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
        return;
      default:
        this.primary = new ArrayList<>();
        this.secondary = new HashMap<>();
        return;
    }
  }

  /**
   * Consumes one phase of a holder's animation info: flag 4 returns preInfo and flag 8 returns
   * postInfo, clearing that bit. Example: flags 13 and flag 4 leave 9 and keep the record; a later
   * flag 8 leaves 1, which has no bit in 0xc, so the record is recycled even though bit 1 is still
   * set. It returns null if the holder has no record or the bit is already clear.
   */
  public RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder holder, int flag) {
    SimpleArrayMap records = (SimpleArrayMap) this.primary;
    int index = records.indexOfKey(holder);
    if (index >= 0) {
      HolderRecord record = (HolderRecord) records.valueAt(index);
      if (record != null) {
        int flags = record.flags;
        if ((flags & flag) != 0) {
          int remaining = record.flags = flags & ~flag;
          RecyclerView.ItemAnimator.ItemHolderInfo info;
          if (flag == 4) {
            info = record.preInfo;
          } else {
            if (flag != 8) {
              Failures.throwIllegalArgument("Must provide flag PRE or POST");
              return null;
            }
            info = record.postInfo;
          }
          // Neither PRE nor POST left: the record is no longer needed.
          if ((remaining & 0xc) == 0) {
            records.removeAt(index);
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.POOL.release(record);
          }
          return info;
        }
      }
    }
    return null;
  }

  /**
   * Holds the secondary lock while getOrCreate runs; removeEntry and containsEntry take the same
   * lock, so the three never interleave on the cache.
   */
  public StartStopToken obtainEntry(WorkGenerationalId key) {
    StartStopToken entry;
    synchronized (this.secondary) {
      entry = ((EntryCache) this.primary).getOrCreate(key);
    }
    return entry;
  }

  /**
   * Clears only bit 1; the info fields and other bits stay, and the record stays in the map even
   * when its flags reach zero.
   */
  public void clearDisappearedFlag(RecyclerView.ViewHolder holder) {
    HolderRecord record = (HolderRecord) ((SimpleArrayMap) this.primary).get(holder);
    if (record == null) {
      return;
    }
    record.flags &= ~1;
  }

  /**
   * Scans the long-keyed array from the end for the same holder instance (identity, not equals)
   * and removes only that first match.
   */
  public void removeHolder(RecyclerView.ViewHolder holder) {
    LongSparseArray old = (LongSparseArray) this.secondary;
    int i = old.size() - 1;
    while (i >= 0) {
      if (holder != old.valueAt(i)) {
        i--;
        continue;
      }
      // Marks the slot deleted and flags the array as holding garbage, as LongSparseArray.removeAt
      // does, so the key is dropped when the array next compacts; a slot already marked is left
      // alone.
      Object[] values = LongSparseArrayFields.values(old);
      Object value = values[i];
      Object deleted = Checks.DELETED;
      if (value != deleted) {
        values[i] = deleted;
        LongSparseArrayFields.setGarbage(old);
      }
      break;
    }
    // The record is wiped before it goes back to the shared pool, so a later obtain does not carry
    // stale infos or flags.
    HolderRecord record = (HolderRecord) ((SimpleArrayMap) this.primary).remove(holder);
    if (record != null) {
      record.flags = 0;
      record.preInfo = null;
      record.postInfo = null;
      HolderRecord.POOL.release(record);
    }
  }

  /**
   * Stops the token's work through the processor on the serial executor, so the stop is ordered
   * after earlier serial tasks; count is passed through as the runnable's int argument, and false
   * is its boolean flag.
   */
  public void set(StartStopToken entry, int count) {
    TaskExecutor holder = (TaskExecutor) this.secondary;
    StopWorkRunnable task = new StopWorkRunnable((Processor) this.primary, entry, false, count);
    holder.getSerialTaskExecutor().execute(task);
  }

  public StartStopToken removeEntry(WorkGenerationalId key) {
    StartStopToken entry;
    synchronized (this.secondary) {
      entry = ((EntryCache) this.primary).remove(key);
    }
    return entry;
  }

  /**
   * Each map is copied under its own lock, so the loops that follow see a fixed snapshot and never
   * hold a lock while calling out.
   */
  public void dispatchStatus(boolean all, Status status) {
    Map pending = (Map) this.primary;
    HashMap pendingCopy;
    synchronized (pending) {
      pendingCopy = new HashMap<>(pending);
    }
    Map sources = (Map) this.secondary;
    HashMap sourcesCopy;
    synchronized (sources) {
      sourcesCopy = new HashMap<>(sources);
    }
    for (Map.Entry entry : (Set<Map.Entry>) pendingCopy.entrySet()) {
      if (!all && !(Boolean) entry.getValue()) {
        continue;
      }
      Failures.unsupported();
      return;
    }
    // With all false, only entries whose Boolean value is true are failed; trySetException leaves
    // a source that has already completed unchanged.
    for (Map.Entry entry : (Set<Map.Entry>) sourcesCopy.entrySet()) {
      if (!all && !(Boolean) entry.getValue()) {
        continue;
      }
      ((com.google.android.gms.tasks.TaskCompletionSource) entry.getKey()).trySetException(new StatusException(status));
    }
  }

  /**
   * The null check runs before add, so the method list never gains a null entry.
   */
  public void addEntry(MethodDescriptor method) {
    ArrayList methods = (ArrayList) this.secondary;
    Checks.checkNotNull(method, "method");
    methods.add(method);
  }

  /**
   * Fills the primary byte array at offset iArr[0], looping because read may return fewer bytes
   * than asked. Example: offset 10, length 5, reads of 3 then 2 fill 10..14 and move the offset to
   * 15. An early end of stream throws EOFException and leaves the offset unchanged, and the stream
   * is closed on every path.
   */
  @Override
  public void readFully(InputStream input, int length) throws IOException {
    int[] iArr = (int[]) this.secondary;
    try {
      int read = 0;
      while (read < length) {
        int n = input.read((byte[]) this.primary, iArr[0] + read, length - read);
        if (n < 0) {
          throw new EOFException();
        }
        read += n;
      }
      iArr[0] += length;
    } finally {
      input.close();
    }
  }

  /**
   * A true result from the primary task short-circuits to -1 without calling secondary; otherwise
   * secondary's result is taken as a Number and returned as a long.
   */
  @Override
  public long build(String description) {
    if ((Boolean) ((BackgroundTaskRunnable) this.primary).invoke()) {
      return -1L;
    }
    return ((Number) ((DispatchLambda2) this.secondary).invoke(description)).longValue();
  }

  /**
   * Creates a pooled record on first use and sets bit 8, which popInfo with flag 8 later consumes
   * together with postInfo.
   */
  public void addPostInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
    SimpleArrayMap records = (SimpleArrayMap) this.primary;
    HolderRecord record = (HolderRecord) records.get(holder);
    if (record == null) {
      record = HolderRecord.obtain();
      records.put(holder, record);
    }
    record.postInfo = info;
    record.flags |= 8;
  }

  /**
   * Acts only while this attempt is still the loader's active load, so callbacks from a load that
   * has since been replaced are dropped; the failure is reported with the loader's original key.
   */
  @Override
  public void onError(Exception exc) {
    SourceLoader owner = (SourceLoader) this.secondary;
    LoadAttempt ticket = (LoadAttempt) this.primary;
    LoadAttempt currentTicket = owner.activeLoad;
    if (currentTicket != null && currentTicket == ticket) {
      SourceLoader resolver = (SourceLoader) this.secondary;
      LoadAttempt currentTicketB = (LoadAttempt) this.primary;
      DecodeJob target = resolver.callback;
      SourceKey originalKey = resolver.originalKey;
      DataFetcher fetcher = currentTicketB.fetcher;
      target.onFetchFailed(originalKey, exc, fetcher, fetcher.getDataSource());
    }
  }

  /**
   * The flag is set before cancel(false), which does not interrupt a task already running; such a
   * task can still see cancelled and stop.
   */
  public void cancel2() {
    ((TaskState) this.primary).cancelled = true;
    ((ScheduledFuture) this.secondary).cancel(false);
  }

  /**
   * Drops stale callbacks the same way as onError. Data that is non-null and cacheable for the
   * fetcher's source is stored in dataToCache, and the job is re-queued with run reason 2 on the
   * unlimited or the source executor. A null result, or one the strategy will not cache, goes
   * straight to onFetchReady.
   */
  @Override
  public void onSuccess(Object result) {
    SourceLoader owner = (SourceLoader) this.secondary;
    LoadAttempt ticket = (LoadAttempt) this.primary;
    LoadAttempt currentTicket = owner.activeLoad;
    if (currentTicket != null && currentTicket == ticket) {
      SourceLoader loader = (SourceLoader) this.secondary;
      LoadAttempt t2 = (LoadAttempt) this.primary;
      DiskCacheStrategy strategy = loader.helper.cacheStrategy;
      if (result != null && strategy.isDataCacheable(t2.fetcher.getDataSource())) {
        loader.dataToCache = result;
        DecodeJob job = loader.callback;
        job.runReason = 2;
        EngineJobRef engineJob = job.engineJob;
        (engineJob.useUnlimitedPool ? engineJob.unlimitedExecutor : engineJob.sourceExecutor).execute(job);
        return;
      }
      DecodeJob job = loader.callback;
      Key sourceKey = t2.sourceKey;
      DataFetcher fetcher = t2.fetcher;
      job.onFetchReady(sourceKey, result, fetcher, fetcher.getDataSource(), loader.originalKey);
    }
  }

  @Override
  public void writeHeaders(Metadata headers) {
    // discardAll runs before put, so the header carries a single attempt count instead of one
    // value per retry.
    if (((Substream) this.primary).previousAttempts > 0) {
      Metadata.Key key = RetriableCall.PREVIOUS_ATTEMPTS_KEY;
      headers.discardAll(key);
      headers.put(key, String.valueOf(((Substream) this.primary).previousAttempts));
    }
    RetriableCall owner = (RetriableCall) this.secondary;
    // commit may return a task to run; it is executed on the call's executor outside any lock.
    CommitTask commitTask = owner.commit((Substream) this.primary);
    if (commitTask != null) {
      owner.executor.execute(commitTask);
    }
    if (((RetriableCall) this.secondary).state.winningSubstream == (Substream) this.primary) {
      Throttle throttle = ((RetriableCall) this.secondary).throttle;
      if (throttle != null) {
        // Example: count 950, ratio 100, max 1000 stores 1000; a count already at the maximum
        // leaves the loop without writing, and a failed compareAndSet rereads and tries again.
        AtomicInteger tokenCount = throttle.tokenCount;
        int current;
        int maxTokens;
        // Return one token's worth to the throttle, capped at its maximum.
        do {
          current = tokenCount.get();
          maxTokens = throttle.maxTokens;
        } while (current != maxTokens
            && !tokenCount.compareAndSet(current, Math.min(throttle.tokenRatio + current, maxTokens)));
      }
      ((RetriableCall) this.secondary).listenerExecutor.execute(new ListenerTask(this, headers, 4, false));
    }
  }

  @Override
  public Object get() {
    // Builds the event store with fresh wall and uptime clocks and the default store config;
    // primary's value is read once here, while secondary is read through the lambda each time the
    // store asks for it.
    return SQLiteEventStore_Factory.newInstance(
      new WallTimeClock(),
      new UptimeClock(),
      EventStoreModule_StoreConfigFactory.storeConfig(),
      ((ValueProvider) this.primary).get(),
      () -> (String) ((ValueProvider) this.secondary).get()
    );
  }

  @Override
  public void reset() {
    ((com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream) this.primary).fixMarkLimit();
  }

  /**
   * If the wrapped stream recorded an IOException, the decoded bitmap goes back to the pool before
   * the exception is rethrown unchecked; every throwable, including that IOException, leaves
   * through sneakyThrow.
   */
  @Override
  public void finishEncode(BitmapPool recycler, Bitmap bitmap) {
    try {
      IOException iOException = ((com.bumptech.glide.util.ExceptionPassthroughInputStream) this.secondary).getException();
      if (iOException != null) {
        if (bitmap != null) {
          recycler.put(bitmap);
        }
        throw iOException;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Setting every slot to -1 marks all positions as unassigned, and dropping secondary discards
   * the span item list; later calls recreate nothing until a caller sets them again.
   */
  public void clear() {
    int[] iArr = (int[]) this.primary;
    if (iArr != null) {
      Arrays.fill(iArr, -1);
    }
    this.secondary = null;
  }

  /**
   * Blocks on get() until the fetch submitted to the runner's service finishes. A non-null JSON is
   * parsed, written to the cache file with expires_at added, and its instance id is saved to
   * shared preferences. The new settings are then published and the pending settings task
   * completed. A cache-write failure is only logged, and trySetResult ignores a task that is
   * already done. An already-completed task is returned either way.
   */
  @Override
  public com.google.android.gms.tasks.Task loadSettings(Object obj) throws InterruptedException, ExecutionException, JSONException {
    Void unused = (Void) obj;
    SettingsController controller = (SettingsController) this.secondary;
    JSONObject jSONObject = (JSONObject) ((TaskRunner) ((ImageHeaderReader) this.primary).runner).service
        .submit(new SettingsFetch(2, this)).get();
    if (jSONObject != null) {
      Settings settings = ((SettingsJsonParser) controller.parser).parseSettingsJson(jSONObject);
      MessageSource cache = (MessageSource) controller.cachedSettings;
      long expiresAt = settings.expiresAtMillis;
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
      }
      FileWriter writer = null;
      try {
        jSONObject.put("expires_at", expiresAt);
        File file = (File) cache.file;
        writer = new FileWriter(file);
        writer.write(jSONObject.toString());
        writer.flush();
      } catch (Exception e) {
        Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
      } finally {
        StreamUtils.closeQuietly(writer, "Failed to close settings writer.");
      }
      SettingsController.logSettings(jSONObject, "Loaded settings: ");
      String str = (String) ((InstanceIdHolder) controller.idManager).instanceId;
      SharedPreferences.Editor editorEdit = ((Context) controller.context)
          .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
      editorEdit.putString("existing_instance_identifier", str);
      editorEdit.apply();
      ((AtomicReference) controller.settings).set(settings);
      ((com.google.android.gms.tasks.TaskCompletionSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(settings);
    }
    return LineFormatter.resultOf(null);
  }

  /**
   * Nothing is posted while the call is not ready; otherwise deferred task 1 runs on the listener
   * executor.
   */
  @Override
  public void onDone() {
    RetriableCall owner = (RetriableCall) this.secondary;
    if (!owner.isReady()) {
      return;
    }
    owner.listenerExecutor.execute(new DeferredTask2(this, 1));
  }

  public boolean containsEntry(WorkGenerationalId key) {
    boolean zContainsKey;
    synchronized (this.secondary) {
      zContainsKey = ((EntryCache) this.primary).cache.containsKey(key);
    }
    return zContainsKey;
  }

  /**
   * Finds the encoder by the value's exact runtime class, so an encoder registered for a supertype
   * or interface is not matched and EncodingException is thrown.
   */
  public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
    HashMap encoders;
    com.google.firebase.encoders.ObjectEncoderContext context = ProtobufContexts.newContext(stream, encoders = (HashMap) this.primary,
        (HashMap) this.secondary);
    com.google.firebase.encoders.ObjectEncoder encoder = (com.google.firebase.encoders.ObjectEncoder) encoders.get(value.getClass());
    if (encoder == null) {
      throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
    }
    encoder.encode(value, context);
  }

  /**
   * The first allocation has max(i, 10) + 1 slots, all -1, so 3 gives 11. Growth doubles the
   * length until it exceeds i, then copies the old entries and fills the new tail with -1.
   * Example: length 11 and i 30 double to 22, then 44, leaving slots 11..43 at -1.
   */
  public void ensureCapacity(int i) {
    int[] iArr = (int[]) this.primary;
    if (iArr == null) {
      int[] iArr2 = new int[Math.max(i, 10) + 1];
      this.primary = iArr2;
      Arrays.fill(iArr2, -1);
      return;
    }
    if (i >= iArr.length) {
      int length;
      for (length = iArr.length; length <= i; length *= 2) {}
      System.arraycopy(iArr, 0, this.primary = new int[length], 0, iArr.length);
      int[] iArr3 = (int[]) this.primary;
      Arrays.fill(iArr3, iArr.length, iArr3.length, -1);
    }
  }

  /**
   * Walks children from targetId toward target, excluding target, stepping by +1 or -1. A child
   * matching the start flags is returned at once. A child matching the row flags is remembered,
   * and a later match replaces an earlier one. Zero flags skip that test, and null comes back when
   * nothing matches. Example: 0 to 3 checks children 0, 1 and 2.
   */
  public View findTarget(int targetId, int target, int start, int row) {
    BoundFlags toDrawable = (BoundFlags) this.secondary;
    ChildBoundsCallback toInt = (ChildBoundsCallback) this.primary;
    int sequence = toInt.getParentStart();
    int size = toInt.getParentEnd();
    int size2 = target > targetId ? 1 : -1;
    View view2 = null;
    for (; targetId != target; targetId += size2) {
      View line = toInt.getChildAt(targetId);
      int value = toInt.getChildStart(line);
      int i2 = toInt.getChildEnd(line);
      toDrawable.parentStart = sequence;
      toDrawable.parentEnd = size;
      toDrawable.childStart = value;
      toDrawable.childEnd = i2;
      if (start != 0) {
        toDrawable.flags = start;
        if (toDrawable.boundsMatch()) {
          return line;
        }
      }
      if (row != 0) {
        toDrawable.flags = row;
        if (toDrawable.boundsMatch()) {
          view2 = line;
        }
      }
    }
    return view2;
  }

  @Override
  public void onClose(io.grpc.Status status, RpcProgress reason, Metadata headers) {
    Integer num = -1;
    // Marks this substream closed in the call state and records the status code in the traces
    // under the call lock, so other callbacks see a consistent state.
    synchronized (((RetriableCall) this.secondary).lock) {
      RetriableCall owner = (RetriableCall) this.secondary;
      owner.state = owner.state.substreamClosed((Substream) this.primary);
      ListHolder traces = ((RetriableCall) this.secondary).traces;
      io.grpc.Status.Code code = status.getCode();
      traces.items.add(String.valueOf(code));
    }
    int inFlight = ((RetriableCall) this.secondary).inFlightCount.decrementAndGet();
    boolean z = false;
    // When the in-flight count lands exactly on Integer.MIN_VALUE, deferred task 0 is posted and
    // no commit or retry handling runs.
    if (inFlight == Integer.MIN_VALUE) {
      ((RetriableCall) this.secondary).listenerExecutor.execute(new DeferredTask2(this, 0));
      return;
    }
    Substream substream = (Substream) this.primary;
    // A substream already marked closed is committed; only the winning substream closes the whole
    // call.
    if (substream.closed) {
      RetriableCall owner2 = (RetriableCall) this.secondary;
      CommitTask commitTask = owner2.commit(substream);
      if (commitTask != null) {
        owner2.executor.execute(commitTask);
      }
      if (((RetriableCall) this.secondary).state.winningSubstream == (Substream) this.primary) {
        ((RetriableCall) this.secondary).closeCall(status, reason, headers);
        return;
      }
    } else {
      RpcProgress miscarried = RpcProgress.MISCARRIED;
      // Each miscarried close increments the transparent-retry count; past 1000 the substream is
      // committed and, if it won, the call closes with INTERNAL.
      if (reason == miscarried && ((RetriableCall) this.secondary).retryCount.incrementAndGet() > 1000) {
        RetriableCall owner3 = (RetriableCall) this.secondary;
        CommitTask commitTask = owner3.commit((Substream) this.primary);
        if (commitTask != null) {
          owner3.executor.execute(commitTask);
        }
        if (((RetriableCall) this.secondary).state.winningSubstream == (Substream) this.primary) {
          io.grpc.Status internal = RpcUtil.withDescription(io.grpc.Status.Code.INTERNAL,
              "Too many transparent retries. Might be a bug in gRPC", status);
          ((RetriableCall) this.secondary).closeCall(internal, reason, headers);
          return;
        }
      } else {
        if (((RetriableCall) this.secondary).state.winningSubstream == null) {
          // Before a winner exists, a transparent retry runs for every miscarried close but only
          // for the first refused one, since compareAndSet flips noMoreTransparentRetry once. It
          // keeps previousAttempts unchanged, so it does not use up a policy attempt.
          if (reason == miscarried
              || reason == RpcProgress.REFUSED
                && ((RetriableCall) this.secondary).noMoreTransparentRetry.compareAndSet(false, true)) {
            Substream newSubstream = ((RetriableCall) this.secondary)
                .createSubstream(((Substream) this.primary).previousAttempts, true, false);
            if (newSubstream == null) {
              return;
            }
            RetriableCall owner4 = (RetriableCall) this.secondary;
            if (owner4.isHedging) {
              synchronized (owner4.lock) {
                RetriableCall owner = (RetriableCall) this.secondary;
                // For hedging, the new substream takes the closed one's place among the active
                // hedges before it starts.
                owner.state = owner.state.addActiveHedge((Substream) this.primary, newSubstream);
              }
            }
            ((RetriableCall) this.secondary).executor.execute(new ListenerTask(this, newSubstream, 5, false));
            return;
          }
          RetriableCall owner5 = (RetriableCall) this.secondary;
          // A dropped stream freezes hedging and then falls through to commit, without trying the
          // retry or hedging policies.
          if (reason == RpcProgress.DROPPED) {
            if (owner5.isHedging) {
              owner5.freezeHedging();
            }
          } else {
            owner5.noMoreTransparentRetry.set(true);
            RetriableCall owner6 = (RetriableCall) this.secondary;
            if (owner6.isHedging) {
              // num starts at -1, so an unparsable pushback header stays negative and blocks
              // retrying; an absent header becomes null.
              String str = headers.get(RetriableCall.PUSHBACK_KEY);
              if (str != null) {
                try {
                  num = Integer.valueOf(str);
                } catch (NumberFormatException unused) {
                }
              } else {
                num = null;
              }
              RetriableCall owner7 = (RetriableCall) this.secondary;
              boolean contains = owner7.hedgingPolicy.nonFatalCodes.contains(status.getCode());
              boolean throttled;
              // The throttle counts a failure only for a non-fatal code or a negative pushback; if
              // it reports no capacity, this close does not drive more hedging.
              if (owner7.throttle != null && (contains || num != null && num.intValue() < 0)) {
                throttled = !owner7.throttle.onQualifiedFailure();
              } else {
                throttled = false;
              }
              if (contains && !throttled && !status.isOk() && num != null && num.intValue() > 0) {
                num = 0;
              }
              if (contains && !throttled) {
                z = true;
              }
              if (z) {
                ((RetriableCall) this.secondary).pushbackHedging(num);
              }
              // Rebuilds the call state with this substream removed from the active hedges. If
              // hedging is still driving and more hedges may start or some are still active, it
              // returns early so this close does not commit.
              synchronized (((RetriableCall) this.secondary).lock) {
                RetriableCall owner8 = (RetriableCall) this.secondary;
                CallState state = owner8.state;
                Substream closedSubstream = (Substream) this.primary;
                ArrayList arrayList2 = new ArrayList<>(state.activeHedges);
                arrayList2.remove(closedSubstream);
                Collection collection = Collections.unmodifiableCollection(arrayList2);
                owner8.state = new CallState(
                  state.buffer,
                  state.drainedSubstreams,
                  collection,
                  state.winningSubstream,
                  state.cancelled,
                  state.passThrough,
                  state.hedgingFrozen,
                  state.hedgingAttemptCount
                );
                if (z) {
                  RetriableCall owner9 = (RetriableCall) this.secondary;
                  if (owner9.hasPotentialHedging(owner9.state)
                      || !((RetriableCall) this.secondary).state.activeHedges.isEmpty()) {
                    return;
                  }
                }
              }
            } else {
              RetryPolicy policy = owner6.retryPolicy;
              long backoff = 0L;
              RetryPlan plan;
              if (policy == null) {
                plan = new RetryPlan(0L, false);
              } else {
                boolean contains = policy.retryableCodes.contains(status.getCode());
                String str = headers.get(RetriableCall.PUSHBACK_KEY);
                if (str != null) {
                  try {
                    num = Integer.valueOf(str);
                  } catch (NumberFormatException unused) {
                  }
                } else {
                  num = null;
                }
                boolean throttled = owner6.throttle != null && (contains || num != null && num.intValue() < 0)
                    ? !owner6.throttle.onQualifiedFailure() : false;
                boolean shouldRetry;
                // A retry needs attempts left and no throttling. Example: maxAttempts 3 with
                // previousAttempts 1 gives 3 > 2, so a retry is allowed; with previousAttempts 2,
                // 3 > 3 fails.
                if (owner6.retryPolicy.maxAttempts > ((Substream) this.primary).previousAttempts + 1 && !throttled) {
                  if (num == null) {
                    if (!contains) {
                      shouldRetry = false;
                    } else {
                      long nextBackoff = owner6.nextBackoffNanos;
                      Random random = RetriableCall.RANDOM;
                      // Backoff is the current value times a random factor in [0.8, 1.2) with
                      // jitter, or [0, 1) without. The stored value then grows by the multiplier,
                      // capped at the maximum. Example: 1 s with multiplier 2 and a 5 s cap gives
                      // about 1 s now, then 2, 4 and 5 s.
                      backoff = (long) (nextBackoff
                          * (RetriableCall.USE_JITTER ? random.nextDouble() * 0.4 + 0.8 : random.nextDouble()));
                      double current = owner6.nextBackoffNanos;
                      RetryPolicy retryPolicy = owner6.retryPolicy;
                      owner6.nextBackoffNanos = Math.min((long) (current * retryPolicy.backoffMultiplier),
                          retryPolicy.maxBackoffNanos);
                      shouldRetry = true;
                    }
                  } else if (num.intValue() < 0) {
                    shouldRetry = false;
                  } else {
                    // A non-negative pushback sets the delay exactly in milliseconds and resets
                    // the growing backoff to its initial value.
                    backoff = TimeUnit.MILLISECONDS.toNanos(num.intValue());
                    owner6.nextBackoffNanos = owner6.retryPolicy.initialBackoffNanos;
                    shouldRetry = true;
                  }
                } else {
                  shouldRetry = false;
                }
                plan = new RetryPlan(backoff, shouldRetry);
              }
              if (plan.shouldRetry) {
                Substream newSubstream = ((RetriableCall) this.secondary)
                    .createSubstream(((Substream) this.primary).previousAttempts + 1, false, false);
                if (newSubstream == null) {
                  return;
                }
                RetriableCall owner10;
                FutureHolder futureHolder;
                // The holder is stored as scheduledRetry under the lock before the future exists,
                // so a cancel can find it; the future is attached once scheduling returns.
                synchronized (((RetriableCall) this.secondary).lock) {
                  owner10 = (RetriableCall) this.secondary;
                  futureHolder = new FutureHolder(owner10.lock);
                  owner10.scheduledRetry = futureHolder;
                }
                futureHolder.setFuture(owner10.scheduler.schedule(
                    new RetryTask(this, futureHolder, newSubstream, 5), plan.backoffNanos, TimeUnit.NANOSECONDS));
                return;
              }
            }
          }
        }
        // Every other path ends here: commit this substream, and close the call only if it became
        // the winner.
        RetriableCall owner11 = (RetriableCall) this.secondary;
        CommitTask commitTask = owner11.commit((Substream) this.primary);
        if (commitTask != null) {
          owner11.executor.execute(commitTask);
        }
        if (((RetriableCall) this.secondary).state.winningSubstream == (Substream) this.primary) {
          ((RetriableCall) this.secondary).closeCall(status, reason, headers);
        }
      }
    }
  }

  /**
   * A name is appended to the order list only once, so buckets keep the order in which their names
   * were first registered; its bucket is created empty on first use.
   */
  public synchronized List getOrCreateBucket(String name) {
    if (!((ArrayList) this.primary).contains(name)) {
      ((ArrayList) this.primary).add(name);
    }
    List list = (List) ((HashMap) this.secondary).get(name);
    if (list == null) {
      list = new ArrayList<>();
      ((HashMap) this.secondary).put(name, list);
    }
    return list;
  }

  @Override
  public void onMessage(MessageSource message) {
    CallState state = ((RetriableCall) this.secondary).state;
    // Messages can only arrive after headers have chosen a winner; each stream from a losing
    // substream is closed quietly until next() returns null.
    Checks.checkStateMessage("Headers should be received prior to messages.", state.winningSubstream != null);
    if (state.winningSubstream != (Substream) this.primary) {
      Logger logger = RpcUtil.LOGGER;
      // Not the committed substream: drain and discard its messages.
      while (true) {
        InputStream l = message.next();
        if (l == null) {
          return;
        }
        RpcUtil.closeQuietly(l);
      }
    }
    ((RetriableCall) this.secondary).listenerExecutor.execute(new ListenerTask(this, message, 6, false));
  }

  /**
   * Walks the buckets in name-registration order and keeps each mapping whose fromClass is the
   * model class or a supertype of it, and whose resource class fits resourceClass. Example:
   * fromClass Object matches a String model. A resource class already in the result is not added
   * again.
   */
  public synchronized ArrayList getResourceClasses(Class modelClass, Class resourceClass) {
    ArrayList list = new ArrayList<>();
    ArrayList names = (ArrayList) this.primary;
    int size = names.size();
    int i = 0;
    while (i < size) {
      Object o = names.get(i);
      i++;
      String name = (String) o;
      List bucket = (List) ((HashMap) this.secondary).get(name);
      if (bucket == null) {
        continue;
      }
      for (ResourceMapping mapping : (List<ResourceMapping>) bucket) {
        if (mapping.fromClass.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(mapping.resourceClass)
            && !list.contains(mapping.resourceClass)) {
          list.add(mapping.resourceClass);
        }
      }
    }
    return list;
  }

  @Override
  public String toString() {
    // Only kinds 4 and 26 have their own text; all other kinds use Object's default.
    switch (this.kind) {
      case 4:
        return "Request{url=" + ((okhttp3.HttpUrl) this.primary) + "}";
      case 26:
        return "Bounds{lower=" + ((androidx.core.graphics.Insets) this.primary) + " upper=" + ((androidx.core.graphics.Insets) this.secondary) + "}";
      default:
        return super.toString();
    }
  }

  /**
   * Reads the cache under its own lock. On a miss, it feeds the key into a pooled digest and
   * hex-encodes the result into a shared buffer, holding that buffer's lock while it does so. A
   * byte 0x3A writes DIGITS[3] then DIGITS[10]. The pooled holder is released in finally. The name
   * is then put back under the cache lock, even on a hit.
   */
  public String getSafeKey(Key key) {
    String safeKey;
    synchronized ((LruCache) this.primary) {
      safeKey = (String) ((LruCache) this.primary).get(key);
    }
    if (safeKey == null) {
      DigestHolder holder = (DigestHolder) ((ImageHeaderReader) this.secondary).acquire();
      try {
        key.updateDiskCacheKey(holder.digest);
        byte[] bytes = holder.digest.digest();
        char[] chars = HexChars.BUFFER;
        synchronized (chars) {
          for (int i = 0; i < bytes.length; i++) {
            byte value = bytes[i];
            int charIndex = i * 2;
            char[] digits = HexChars.DIGITS;
            chars[charIndex] = digits[(value & 0xff) >>> 4];
            chars[charIndex + 1] = digits[value & 0xf];
          }
          safeKey = new String(chars);
        }
      } finally {
        ((ImageHeaderReader) this.secondary).release(holder);
      }
    }
    synchronized ((LruCache) this.primary) {
      ((LruCache) this.primary).put(key, safeKey);
      return safeKey;
    }
  }

  /**
   * Passes the exception on only when it is non-null and its message matches secondary; otherwise
   * the report carries null.
   */
  @Override
  public void update(String abi, Exception exception) {
    ((StatusReporter) this.primary).report(abi,
        exception == null || !((SessionCounter) this.secondary).matches(exception.getMessage()) ? null : exception);
  }

  public String getString(String name) {
    String packageName = (String) this.secondary;
    Resources resources = (Resources) this.primary;
    // A zero identifier means no string of that name exists in the package, so null is returned
    // instead of calling getString.
    int identifier = resources.getIdentifier(name, "string", packageName);
    if (identifier == 0) {
      return null;
    }
    return resources.getString(identifier);
  }

  /**
   * Header pairs live flattened as name, value, name, value. Names and values must contain only
   * chars 0x20..0x7e, with the value checked before trimming. Same-name pairs are removed
   * case-insensitively; stepping back by 2 makes the loop recheck the same index after a removal.
   * Example: [Accept, a, X, b] plus accept leaves [X, b, accept, value].
   */
  public void addHeader(String name, String value) {
    ArrayList quickAccess = ((ListHolder) this.secondary).items;
    if (name.isEmpty()) {
      Failures.throwIllegalArgument("name is empty");
      return;
    }
    for (int charIndex = 0; charIndex < name.length(); charIndex++) {
      char c = name.charAt(charIndex);
      if (c <= '\u001f' || c >= '\u007f') {
        Failures.throwIllegalArgument(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s",
            Integer.valueOf(c), Integer.valueOf(charIndex), name));
        return;
      }
    }
    if (value != null) {
      for (int charIndex2 = 0; charIndex2 < value.length(); charIndex2++) {
        char c2 = value.charAt(charIndex2);
        if (c2 <= '\u001f' || c2 >= '\u007f') {
          Failures.throwIllegalArgument(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s",
              Integer.valueOf(c2), Integer.valueOf(charIndex2), value));
          return;
        }
      }
      // Drop existing pairs with the same name before adding the new one.
      int index = 0;
      while (index < quickAccess.size()) {
        if (name.equalsIgnoreCase((String) quickAccess.get(index))) {
          quickAccess.remove(index);
          quickAccess.remove(index);
          index -= 2;
        }
        index += 2;
      }
      quickAccess.add(name);
      quickAccess.add(value.trim());
      return;
    }
    Failures.throwIllegalArgument("value == null");
  }

  /**
   * Loads the parent and child edges into the shared BoundFlags and tests them with the fixed mask
   * 24579, overwriting whatever flags findTarget left there.
   */
  public boolean isPartiallyVisible(View view) {
    BoundFlags flags = (BoundFlags) this.secondary;
    ChildBoundsCallback callback = (ChildBoundsCallback) this.primary;
    int iD = callback.getParentStart();
    int iJ = callback.getParentEnd();
    int iC = callback.getChildStart(view);
    int iP = callback.getChildEnd(view);
    flags.parentStart = iD;
    flags.parentEnd = iJ;
    flags.childStart = iC;
    flags.childEnd = iP;
    flags.flags = 24579;
    return flags.boundsMatch();
  }

  /**
   * Does nothing if the array is absent or i is past its end. Example: length 20 with insertGap(5,
   * 3) moves 5..16 to 8..19, drops the old 17..19 and sets 5..7 to -1. Span items at or after 5
   * shift up by 3.
   */
  public void insertGap(int i, int i2) {
    int[] iArr = (int[]) this.primary;
    if (iArr == null || i >= iArr.length) {
      return;
    }
    int i3 = i + i2;
    ensureCapacity(i3);
    int[] iArr2 = (int[]) this.primary;
    System.arraycopy(iArr2, i, iArr2, i3, iArr2.length - i - i2);
    Arrays.fill((int[]) this.primary, i, i3, -1);
    List arrayList = (ArrayList) this.secondary;
    if (arrayList != null) {
      for (int size = arrayList.size() - 1; size >= 0; size--) {
        SpanItem item = (SpanItem) ((ArrayList) this.secondary).get(size);
        int i4 = item.position;
        if (i4 >= i) {
          item.position = i4 + i2;
        }
      }
    }
  }

  /**
   * Example: length 20 with removeGap(5, 3) moves 8..19 down to 5..16 and sets 17..19 to -1. Span
   * items at 5, 6 or 7 are removed and one at 10 becomes 7; items before 5 stay.
   */
  public void removeGap(int i, int count) {
    int[] iArr = (int[]) this.primary;
    if (iArr == null || i >= iArr.length) {
      return;
    }
    int end = i + count;
    ensureCapacity(end);
    int[] iArr2 = (int[]) this.primary;
    System.arraycopy(iArr2, end, iArr2, i, iArr2.length - i - count);
    int[] iArr3 = (int[]) this.primary;
    Arrays.fill(iArr3, iArr3.length - count, iArr3.length, -1);
    List arrayList = (ArrayList) this.secondary;
    if (arrayList != null) {
      for (int size = arrayList.size() - 1; size >= 0; size--) {
        SpanItem item = (SpanItem) ((ArrayList) this.secondary).get(size);
        int i2 = item.position;
        if (i2 >= i) {
          if (i2 < end) {
            ((ArrayList) this.secondary).remove(size);
          } else {
            item.position = i2 - count;
          }
        }
      }
    }
  }

  /**
   * Leaves both slots null; the boolean is ignored.
   */
  public TypedHolder(int kind, boolean z) {
    this.kind = kind;
  }

  /**
   * Note the order: the first object goes to secondary and the second to primary; the boolean is
   * ignored.
   */
  public TypedHolder(Object obj, Object obj2, int i, boolean z) {
    this.kind = i;
    this.secondary = obj;
    this.primary = obj2;
  }

  /**
   * Stores the app resources and the package name that owns a known string resource, so getString
   * resolves names within that package.
   */
  public TypedHolder(Context context) {
    this.kind = 19;
    MapUtil.checkNotNull(context);
    Resources resources = context.getResources();
    this.primary = resources;
    this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
  }

  public TypedHolder(BackgroundTaskRunnable runnable) {
    this.kind = 17;
    this.primary = runnable;
    this.secondary = new AtomicBoolean(true);
  }

  public TypedHolder(int kind, Object primary, Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Reuses the source's url as is and builds a new ListHolder from its header list, giving a
   * kind-4 holder for the same request.
   */
  public TypedHolder(TypedHolder typedHolder) {
    this.kind = 4;
    this.primary = (okhttp3.HttpUrl) typedHolder.primary;
    HeaderList headers = (HeaderList) typedHolder.secondary;
    this.secondary = new ListHolder(headers);
  }

  public TypedHolder(ExecutorService executorService) {
    this.kind = 5;
    this.secondary = new TaskQueue(0);
    this.primary = executorService;
  }

  /**
   * The fresh Object is a private lock that only obtainEntry, removeEntry and containsEntry
   * synchronize on.
   */
  public TypedHolder(EntryCache cache) {
    this.kind = 21;
    this.primary = cache;
    this.secondary = new Object();
  }

  /**
   * The BoundFlags is reused by findTarget and isPartiallyVisible, which overwrite its fields on
   * every check, so this holder suits one thread at a time.
   */
  public TypedHolder(ChildBoundsCallback callback) {
    this.kind = 23;
    this.primary = callback;
    BoundFlags flags = new BoundFlags();
    flags.flags = 0;
    this.secondary = flags;
  }

  public TypedHolder(TaskState token, ScheduledFuture scheduledFuture) {
    this.kind = 20;
    this.primary = token;
    // Rejects a null future up front, so cancel2 can call cancel without a null check.
    Checks.checkNotNull(scheduledFuture, "future");
    this.secondary = scheduledFuture;
  }

  /** Posts event to the handler held in primary as a message of the given what, after those already queued. */
  public void scheduleDispatch(DispatchEvent event, int what) {
    android.os.Handler handler = (android.os.Handler) this.primary;
    handler.sendMessage(android.os.Message.obtain(handler, what, event));
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
