/*
 * Runs one of many small deferred jobs from a single Runnable: the int type picks a branch in
 * run(), and target is cast to the object that branch works on. The branches cover activity
 * recreation, upload chunk delivery with retries, emoji font loading, lifecycle event aggregation,
 * notification refresh, a local log socket server and persistence of topic state. Both fields are
 * final, so one instance always runs the same branch on the same object. A throwable that escapes
 * a branch is rethrown unchanged through sneakyThrow, so checked exceptions from reflection,
 * awaits or socket I/O leave run() as they are.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelDirectTCPIP;
import com.jcraft.jsch.JschLoops;
import com.jcraft.jsch.Session;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Result;
import kotlin.Unit;

public final class SwitchRunnable implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 26 have their own case, and any other value falls
     * to the default branch.
     */
    public final int type;
    /**
     * Work object for the chosen branch; each case casts it to its own type, so a type and target
     * that do not match fail with ClassCastException.
     */
    public final Object target;

    public SwitchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // All branches share this try, so any Throwable, checked or not, reaches sneakyThrow at
        // the end.
        try {
            switch (type) {
                case 0:
                    Activity owner = (Activity) target;
                    // A finishing activity is left alone; recreating it would restart a screen
                    // that is going away.
                    if (!owner.isFinishing()) {
                        Handler handler = ActivityRecreator.handler;
                        Method reflectMethod = ActivityRecreator.method;
                        int currentSdkInt = Build.VERSION.SDK_INT;
                        // From API 28 on, the platform recreate() is used directly with no
                        // reflective path.
                        if (currentSdkInt >= 28) {
                            owner.recreate();
                        } else {
                            // The reflective path needs at least one of the two fields, and on 26
                            // and 27 it also needs the reflected method; otherwise control falls
                            // through to the plain recreate() below.
                            if ((currentSdkInt != 26 && currentSdkInt != 27 || reflectMethod != null) && (ActivityRecreator.secondaryField != null || ActivityRecreator.primaryField != null)) {
                                try {
                                    Object tokenValue = ActivityRecreator.tokenField.get(owner);
                                    // Without a token or a record object the reflective path
                                    // cannot run, so control reaches the fallback recreate().
                                    if (tokenValue != null) {
                                        Object recordValue = ActivityRecreator.recordField.get(owner);
                                        if (recordValue != null) {
                                            Application application = owner.getApplication();
                                            RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(owner);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            // The callbacks are registered before the recreate
                                            // call, and a task tagged 1 with the token is queued
                                            // on the handler, so it runs only after this branch
                                            // returns to the looper.
                                            handler.post(new LifecycleCallbackTask(callbacks, tokenValue, 1, false));
                                            boolean isOreo = currentSdkInt == 26 || currentSdkInt == 27;
                                            try {
                                                if (isOreo) {
                                                    // On API 26 and 27 the reflected method is invoked
                                                    // on the record with the token, nulls, zero and
                                                    // three false flags instead of calling recreate().
                                                    reflectMethod.invoke(recordValue, new Object[]{tokenValue, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                                } else {
                                                    owner.recreate();
                                                }
                                            } finally {
                                                // This sits in finally so a task tagged 2 with the
                                                // application and callbacks is queued even if the
                                                // invoke or recreate call throws.
                                                handler.post(new LifecycleCallbackTask(application, callbacks, 2, false));
                                            }
                                            // Returns here so the fallback recreate() below is not
                                            // called a second time.
                                            return;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // Falls through to owner.recreate()
                                }
                            }
                            // Fallback for pre-28 devices when the reflective fields, method or
                            // values are missing, or when reflection threw.
                            owner.recreate();
                        }
                    }
                    return;
                case 1:
                    SchedulerHolder holder = (SchedulerHolder) target;
                    TypedHolder typedHolder = holder.holder;
                    if (typedHolder != null) {
                        TaskState state = (TaskState) typedHolder.primary;
                        // cancel2 is called only while the task is neither cancelled nor finished,
                        // so a task that already ended is not touched twice.
                        if (!state.cancelled && !state.finished) {
                            typedHolder.cancel2();
                        }
                    }
                    // The backoff policy is cleared even when there was no holder to cancel.
                    holder.backoffPolicy = null;
                    return;
                case 2:
                    BhttpUploadOutputStream stream = (BhttpUploadOutputStream) target;
                    BhttpSession writerSnapshot = stream.session;
                    Condition notFull = stream.condition;
                    ReentrantLock lock = stream.lock;
                    // Consumer loop for the upload stream: each pass takes one chunk from the
                    // queue under the lock, sends it without the lock, then updates the pending
                    // count.
                    while (true) {
                        kotlin.collections.ArrayDeque queue = stream.queue;
                        lock.lock();
                        Chunk chunk;
                        try {
                            // Sleeps until there is a chunk or the stream is closed, aborted or
                            // failed; the loop guards against spurious wakeups.
                            while (queue.isEmpty() && !stream.closed && !stream.aborted && stream.failure == null) {
                                notFull.await();
                            }
                            // Failure or abort stops at once and drops queued chunks, while a
                            // normal close still drains the queue before returning.
                            if (stream.failure != null || stream.aborted || stream.closed && queue.isEmpty()) {
                                chunk = null;
                            } else {
                                chunk = (Chunk) (queue.isEmpty() ? null : queue.removeFirst());
                            }
                        } finally {
                            lock.unlock();
                        }
                        // A null chunk is the only way this loop ends normally, and the runnable
                        // then returns.
                        if (chunk == null) return;

                        long sequence = chunk.sequence;
                        // At least one delivery is made even when maxRetries is zero or negative;
                        // for example maxRetries 0 gives one attempt and maxRetries 3 gives
                        // attempts 0, 1 and 2.
                        int maxDeliveries = stream.maxRetries < 1 ? 1 : stream.maxRetries;
                        Throwable lastError = null;
                        for (int attempt = 0; ; attempt++) {
                            // Runs once all attempts are used; lastError then keeps the last send
                            // failure, or gets a generic IOException if none was recorded.
                            if (attempt >= maxDeliveries) {
                                if (lastError == null) {
                                    lastError = new IOException("BHTTP upload frame failed after retries");
                                }
                                break;
                            }
                            // Checked before every send so an aborted, failed or cancelled stream,
                            // or an interrupted thread, never sends again.
                            if (stream.isAborted() || stream.hasFailed() || writerSnapshot.cancelled.get() || Thread.currentThread().isInterrupted()) {
                                if (lastError == null) {
                                    lastError = new IOException("BHTTP upload cancelled");
                                }
                                break;
                            }

                            try {
                                // On success lastError is cleared so the failure path below is
                                // skipped for this chunk.
                                writerSnapshot.send(Collections.singletonList(chunk));
                                lastError = null;
                                break;
                            } catch (ChunkSendException exception) {
                                // A ChunkSendException is final for this chunk and is not retried.
                                lastError = exception;
                                break;
                            } catch (Throwable throwable) {
                                // Errors the classifier treats as fatal, and any cancellation seen
                                // after the failure, end the retries for this chunk.
                                if (ErrorClassifier.isFatal(throwable) || stream.isAborted() || stream.hasFailed() || writerSnapshot.cancelled.get() || Thread.currentThread().isInterrupted()) {
                                    lastError = throwable;
                                    break;
                                }
                                lastError = throwable;
                                int sendAttempt = attempt + 1;
                                // The first failure is logged only at debug level as a stale
                                // socket; later failures are logged as warnings with the attempt
                                // count.
                                if (sendAttempt == 1) {
                                    Log.d("BHTTP", "Upload chunk " + sequence + " socket stale, retrying: " + lastError.getMessage());
                                } else {
                                    Log.w("BHTTP", "Upload chunk " + sequence + " failed attempt " + sendAttempt + "/" + maxDeliveries + ": " + lastError.getMessage());
                                }
                                // The wait is skipped after the last attempt, so with three
                                // deliveries the third failure falls straight to the limit check.
                                if (attempt < maxDeliveries - 1 && !stream.isAborted() && !stream.hasFailed() && !writerSnapshot.cancelled.get() && !Thread.currentThread().isInterrupted()) {
                                    // Backoff grows linearly with the attempt number, so the first
                                    // retry is immediate; with retryDelayMillis 200 the retries wait 0,
                                    // 200, 400 ms.
                                    long delayMs = attempt * stream.retryDelayMillis;
                                    if (delayMs == 0L) {
                                        Log.d("BHTTP", "Retrying upload chunk " + sequence + " immediately...");
                                    }
                                    if (delayMs > 0L) {
                                        Log.d("BHTTP", "Retrying upload chunk " + sequence + " in " + delayMs + "ms...");
                                        if (delayMs > 0L && !stream.hasFailed() && !stream.isAborted() && !writerSnapshot.cancelled.get()) {
                                            try {
                                                Thread.sleep(delayMs);
                                            } catch (InterruptedException interrupt) {
                                                // The interrupt flag is restored so the cancellation
                                                // check at the top of the next attempt sees it and
                                                // stops.
                                                Thread.currentThread().interrupt();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        lock.lock();
                        try {
                            // The decrement and signal run whether or not the chunk was delivered,
                            // so producers waiting on the shared condition for room can go on.
                            stream.pendingChunks--;
                            notFull.signalAll();
                        } finally {
                            lock.unlock();
                        }

                        // A failure is reported only if the stream has not already failed, aborted
                        // or been cancelled, so the callback is not called for a shutdown that was
                        // already under way.
                        if (lastError != null && !stream.hasFailed() && !stream.isAborted() && !writerSnapshot.cancelled.get()) {
                            Log.e("BHTTP", "Fatal upload failure on chunk " + sequence + ": " + lastError.getMessage(), lastError);
                            lock.lock();
                            try {
                                // Only the first failure is recorded; if another one is already
                                // set, the loop continues, and the next wait check sees the
                                // failure and returns.
                                if (stream.failure != null) {
                                    continue;
                                }
                                stream.failure = lastError;
                                notFull.signalAll();
                            } finally {
                                lock.unlock();
                            }
                            // Abort and the callback run after the lock is released, so neither is
                            // called while the lock is held.
                            stream.abort();
                            if (stream.callback != null) {
                                stream.callback.onFailure(lastError);
                            }
                        }
                    }
                case 3:
                    JschLoops.run((ChannelDirectTCPIP) target);
                    return;
                case 4:
                    DeferredTask deferred = (DeferredTask) target;
                    Object result;
                    try {
                        // Any throwable from compute is wrapped as a Kotlin Result failure, so the
                        // checks below handle both outcomes the same way.
                        result = deferred.compute(false);
                    } catch (Throwable throwable) {
                        result = new Result.Failure(throwable);
                    }
                    Callback callback = (Callback) deferred.callback;
                    Throwable error = Results.exceptionOrNull(result);
                    // Only a failure reaches the callback; a successful result is dropped here.
                    if (error != null) {
                        ((ErrorCallback) callback).deliverError(error);
                    }
                    return;
                case 5:
                    RunnableHolder holderRunnable = (RunnableHolder) target;
                    Runnable action = holderRunnable.action;
                    if (action != null) {
                        action.run();
                        // The action is cleared only after it returns normally, so an action that
                        // throws stays set.
                        holderRunnable.action = null;
                    }
                    return;
                case 6:
                    AsyncFlusher.flush((AsyncFlusher) target);
                    return;
                case 7:
                    EmojiLoader loader = (EmojiLoader) target;
                    Object loaderLock = loader.lock;
                    synchronized (loaderLock) {
                        // Returns early without fetching when no listener is registered, checked
                        // under the loader lock.
                        if (loader.listener == null) {
                            return;
                        }
                    }
                    try {
                        FontsContractCompat.FontInfo fontInfo = loader.fetchFonts();
                        int result2 = fontInfo.getResultCode();
                        if (result2 == 2) {
                            Object loaderLock2 = loader.lock;
                            synchronized (loaderLock2) {
                                // no-op
                            }
                        }
                        // A non-zero result code throws here and goes to the outer catch, which
                        // reports it through onFailed.
                        if (result2 != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + result2 + ")");
                        }
                        CardState card;
                        try {
                            // Nested trace sections: the outer buildTypeface section is closed in
                            // the last finally, and each inner section is closed in its own
                            // finally, so begin and end calls stay paired on every path.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Typeface typeface;
                            Trace.beginSection(ClipboardHelper2.traceSectionName("TypefaceCompat.createFromFontInfo"));
                            try {
                                typeface = TypefaceCompat.createFromFontInfo(loader.context, null, new FontsContractCompat.FontInfo[]{fontInfo}, 0);
                            } finally {
                                Trace.endSection();
                            }
                            MappedByteBuffer mapped = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, fontInfo.getUri());
                            // A missing typeface or an unmappable font file is reported as a load
                            // failure through the outer catch.
                            if (mapped == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                card = new CardState(typeface, ClipboardHelper2.parseMetadata(mapped));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The listener is read again under the lock because it may have been
                        // cleared while the font loaded.
                        synchronized (loader.lock) {
                            EmojiLoadCallback listener = loader.listener;
                            if (listener != null) {
                                listener.onLoaded(card);
                            }
                        }
                        // finish() is called on both the success path and the failure path.
                        loader.finish();
                    } catch (Throwable finalError) {
                        synchronized (loader.lock) {
                            EmojiLoadCallback listener = loader.listener;
                            if (listener != null) {
                                listener.onFailed(finalError);
                            }
                        }
                        loader.finish();
                    }
                    return;
                case 8:
                    PendingRestore restore = (PendingRestore) target;
                    ComponentLifecycleOwner componentOwner = restore.owner;
                    Bundle bundle = restore.savedState;
                    // The saved bundle is handed to the registry controller and then dropped, so a
                    // second run restores null instead of the same state again.
                    componentOwner.savedStateRegistryController.performRestore(bundle);
                    restore.savedState = null;
                    return;
                case 9:
                    Iterator<?> iterator = ((ListWatcher) target).items.iterator();
                    // Throws when the watched list still holds any item; an empty list lets the
                    // run finish quietly.
                    if (iterator.hasNext()) {
                        throw ExceptionFactory.newConcurrentModification(iterator);
                    }
                    return;
                case 10:
                    LazyCallback lazyCallback = (LazyCallback) target;
                    // A null target is tolerated; dispatch is simply skipped.
                    if (lazyCallback != null) {
                        lazyCallback.dispatch(null);
                    }
                    return;
                case 11:
                    BatchWriter batchWriter = (BatchWriter) target;
                    // prepare runs before flush on the same writer.
                    batchWriter.prepare();
                    batchWriter.flush();
                    return;
                case 12:
                    ((ReleaseAction) target).release();
                    return;
                case 13:
                    ((ReleaseTask) target).release();
                    return;
                case 14:
                    ActivityCounter counter = (ActivityCounter) target;
                    LifecycleRegistry registry = counter.registry;
                    // With no resumed activities the registry gets ON_PAUSE; for example
                    // resumedCount 0 and startedCount 0 send ON_PAUSE and then ON_STOP on the same
                    // run.
                    if (counter.resumedCount == 0) {
                        counter.paused = true;
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    // ON_STOP is sent only after a pause has been recorded, which keeps the
                    // pause-then-stop order even when startedCount is already zero.
                    if (counter.startedCount == 0 && counter.paused) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        counter.stopped = true;
                    }
                    return;
                case 15:
                    ((BackgroundTask) target).execute();
                    return;
                case 16:
                    ForegroundNotificationController controller = (ForegroundNotificationController) target;
                    ConnectionState stateSnapshot = controller.state;
                    // Refreshing happens only while connected; any other state ends the chain
                    // because nothing is posted again.
                    if (stateSnapshot == ConnectionState.Connected) {
                        TrafficTotals current = controller.trafficSinceBaseline();
                        // The notification is rebuilt only when traffic totals changed since the
                        // last successful update.
                        if (current != null && !current.equals(controller.lastTraffic)) {
                            boolean ok = controller.updateNotification(controller.title, controller.message, controller.state, current);
                            // lastTraffic advances only on a successful update, so a failed update
                            // is retried on the next tick with the same totals.
                            if (ok) {
                                controller.lastTraffic = current;
                            }
                        }
                        // Reposts the controller's update runnable every 5000 ms while connected.
                        controller.handler.postDelayed(controller.updateRunnable, 5000L);
                    }
                    return;
                case 17:
                    JschLoops.run((Session) target);
                    return;
                case 18:
                    JschLoops.run((Channel) target);
                    return;
                case 19:
                    persistTopicQueue();
                    return;
                case 20:
                    LogSocketServer listener = (LogSocketServer) target;
                    AtomicBoolean runningFlag = (AtomicBoolean) listener.running;
                    LocalServerSocket localServerSocket = null;
                    try {
                        localServerSocket = new LocalServerSocket((String) listener.socketName);
                        // The open socket is published on the listener for the rest of the loop.
                        listener.resource = localServerSocket;
                        while (runningFlag.get()) {
                            LocalSocket client;
                            try {
                                client = localServerSocket.accept();
                            } catch (IOException e) {
                                if (!runningFlag.get()) {
                                    break;
                                }
                                continue;
                            }
                            listener.handleConnection(client);
                        }
                    } catch (IOException e) {
                        Log.w("LogSocketServer", "Log socket server stopped", e);
                        runningFlag.set(false);
                    } finally {
                        runningFlag.set(false);
                        // The shared reference is cleared only if it still points at this socket,
                        // so a socket that replaced it is left alone.
                        if (((LocalServerSocket) listener.resource) == localServerSocket) {
                            listener.resource = null;
                        }
                        if (localServerSocket != null) {
                            try {
                                localServerSocket.close();
                            } catch (Throwable ignored) {
                                // ignore
                            }
                        }
                        // Client connections are closed after the server socket, on every exit
                        // path.
                        listener.closeConnections();
                    }
                    return;
                case 21:
                    View anchor = (View) target;
                    Context context = anchor.getContext();
                    Object service = context.getSystemService("input_method");
                    InputMethodManager manager = (InputMethodManager) service;
                    // Requests the soft keyboard for this view with no extra flags.
                    manager.showSoftInput(anchor, 0);
                    return;
                case 22:
                    View detachedView = ((DetachedView) target).view;
                    ViewParent viewParent = detachedView.getParent();
                    // Only a ViewGroup parent can remove a child, so a view with no parent or
                    // another parent type is left as is.
                    if (viewParent instanceof ViewGroup) {
                        ((ViewGroup) viewParent).removeView(detachedView);
                    }
                    return;
                case 23:
                    DeferredCall deferredCall = (DeferredCall) target;
                    Object callResult;
                    try {
                        // The return value of apply is discarded; success is recorded as Unit and
                        // any throwable as a Result failure.
                        deferredCall.target.apply(deferredCall.input);
                        callResult = Unit.INSTANCE;
                    } catch (Throwable throwable) {
                        callResult = new Result.Failure(throwable);
                    }
                    Callback callBack = deferredCall.callback;
                    Throwable callError = Results.exceptionOrNull(callResult);
                    // As in case 4, only a failure is passed on to the callback.
                    if (callError != null) {
                        ((ErrorCallback) callBack).deliverError(callError);
                    }
                    return;
                case 24:
                    dispatchPendingValue();
                    return;
                case 25:
                    dispatchMapResult();
                    return;
                case 26:
                    ServiceIntentTask serviceIntentTask = (ServiceIntentTask) target;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + serviceIntentTask.intent.getAction() + " finishing.");
                    // Completes the task with a null result after logging that the intent took too
                    // long.
                    serviceIntentTask.completer.trySetResult(null);
                    return;
                default:
                    // Every unlisted type value lands here and posts a new DispatchRunnable tagged
                    // 26 for the card state to its main executor.
                    CardState cardState = (CardState) target;
                    ((MainExecutor) cardState.executor).post(new DispatchRunnable(26, cardState));
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions out of run() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable is thrown as is; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }

    private void persistTopicQueue() {
        TopicOperationQueue operationQueue = (TopicOperationQueue) target;
        // Holding the queue monitor gives a consistent snapshot while the string is built.
        synchronized ((ArrayDeque) operationQueue.topicQueue) {
            SharedPreferences prefs = (SharedPreferences) operationQueue.prefs;
            SharedPreferences.Editor editor = prefs.edit();
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = ((ArrayDeque<String>) operationQueue.topicQueue).iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                // Every item is followed by a comma, so a queue of a and b is stored as "a,b," and
                // an empty queue as an empty string.
                builder.append(item).append(",");
            }
            // apply() writes the preference asynchronously and does not report failure.
            editor.putString("topic_operation_queue", builder.toString()).apply();
        }
    }

    private void dispatchMapResult() {
        TopicSync topicSync = (TopicSync) target;
        boolean resetToNull = false;
        ((AtomicReference<?>) topicSync.lastTopicRef).set(null);
        Map resultMap = null;
        synchronized (topicSync) {
            // Work happens only when the map state is marked; an unmarked state means there is
            // nothing new to sync.
            if (((AtomicMarkableReference<?>) topicSync.topicMapState).isMarked()) {
                Object ref = ((AtomicMarkableReference<?>) topicSync.topicMapState).getReference();
                TopicMapHolder holder = (TopicMapHolder) ref;
                synchronized (holder) {
                    // Copies the entries under the holder's own lock into an unmodifiable map, so
                    // later changes to the holder do not reach the client.
                    resultMap = Collections.unmodifiableMap(new HashMap<>(holder.entries));
                }
                Object stateRef = ((AtomicMarkableReference<?>) topicSync.topicMapState).getReference();
                ((AtomicMarkableReference<Object>) topicSync.topicMapState).set(stateRef, false);
                resetToNull = true;
            }
        }
        // The client is called outside both locks, passing the snapshot and the sync's version.
        if (resetToNull) {
            TopicSubscription subscription = (TopicSubscription) topicSync.subscription;
            ((TopicClient) subscription.topicClient).syncTopicMap((String) subscription.topicName, resultMap, topicSync.version);
        }
    }

    private void dispatchPendingValue() {
        TopicSubscription topicSubscription = (TopicSubscription) target;
        boolean markableValue = false;
        String pendingValue = null;
        // Reading the value and clearing the mark under the reference's monitor means a marked
        // value is consumed only once.
        synchronized (topicSubscription.pendingTopic) {
            if (((AtomicMarkableReference<?>) topicSubscription.pendingTopic).isMarked()) {
                Object ref = ((AtomicMarkableReference<?>) topicSubscription.pendingTopic).getReference();
                pendingValue = (String) ref;
                ((AtomicMarkableReference<String>) topicSubscription.pendingTopic).set(pendingValue, false);
                markableValue = true;
            }
        }
        // The topic client is updated outside the lock and only when a marked value was taken.
        if (markableValue) {
            TopicClient client = (TopicClient) topicSubscription.topicClient;
            client.updateTopic((String) topicSubscription.topicName, pendingValue);
        }
    }
}
