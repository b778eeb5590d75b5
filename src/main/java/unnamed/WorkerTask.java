/*
 * Packs many small, unrelated jobs into one Runnable. Each instance holds a target, an argument
 * and an int type, and run() switches on the type, casts both objects to the classes that case
 * expects, and performs that job once. Two constructors fix the type (10 and 26) and the third
 * takes it from the caller. The instance itself holds only final fields; state changes happen
 * inside the target objects, often under their own locks. Type 24 hands off to pumpSocketLines,
 * which keeps reading log lines from a local socket while its server runs.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.LocalSocket;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.collections.builders.MapBuilder;
import androidx.work.impl.ExecutionListener;

public final class WorkerTask implements Runnable {
    /**
     * Object the selected case acts on; its required class depends on type, and a mismatch fails
     * with ClassCastException inside run().
     */
    public final Object target;
    /**
     * Second operand of the selected case, such as a task, key, event or error.
     */
    public final Object argument;
    // Selects which task body run() executes.
    public final int type;

    /**
     * Builds a type-10 task that records the throwable as a non-fatal event through the core's
     * controller.
     */
    public WorkerTask(CrashReporterCore target, Throwable argument) {
        this.type = 10;
        Map map = Collections.EMPTY_MAP;
        this.target = target;
        this.argument = argument;
    }

    /**
     * General form; the caller must pair the type with the target and argument classes that run()
     * expects for that case.
     */
    public WorkerTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a type-26 task; the runnable comes first here even though it ends up in the argument
     * field.
     */
    public WorkerTask(Runnable argument, SerialExecutor target) {
        this.type = 26;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Reads UTF-8 lines through an 8192-char buffer, parses each with LineFormatter and adds
     * non-null results to the server's sink. The running flag is only checked between lines, so a
     * readLine blocked on a quiet socket returns only when a line or end of stream arrives.
     */
    private final void pumpSocketLines() {
        try {
            LocalSocket socket = (LocalSocket) this.target;
            LogSocketServer server = (LogSocketServer) this.argument;
            try {
                InputStream inputStream = socket.getInputStream();
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                try {
                    while (((AtomicBoolean) server.running).get()) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        LogLine logLine = LineFormatter.parseLine(line);
                        if (logLine != null) {
                            ((LogSink) server.logAdapter).add(logLine);
                        }
                    }
                } catch (Throwable e) {
                    // Closes the reader while keeping the loop's exception as the one that
                    // propagates.
                    kotlin.io.CloseableKt.closeFinally(reader, e);
                    throw e;
                }
                reader.close();
            } finally {
                // On every exit path the socket leaves the shared connection set, locked on the
                // set itself, and is closed; close errors are swallowed so they cannot hide the
                // loop's own outcome.
                synchronized ((LinkedHashSet) server.connections) {
                    ((LinkedHashSet) server.connections).remove(socket);
                }
                try {
                    socket.close();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable e) {
            // Rethrows checked exceptions such as IOException unwrapped; the throw keyword is
            // never reached because sneakyThrow throws first.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void run() {
        int type = this.type;
        // Shared scratch variable: case 6 uses it as the running item index and case 9 as an
        // "unchanged" flag.
        int i = 0;
        switch (type) {
            // Runs the task, then asks the executor to start the next queued one in finally, so a
            // failing task does not stall the queue.
            case 0: {
                SerialExecutor executor = (SerialExecutor) this.target;
                Runnable task = (Runnable) this.argument;
                try {
                    task.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            // Validates the relay path and caches the result for 1,800,000 ms, which is 30 minutes
            // after completion. Failures are only logged, and the key leaves the pending set in
            // every outcome, so a later request can start a new validation.
            case 1: {
                RelayConfig config = (RelayConfig) this.target;
                String key = (String) this.argument;
                ConcurrentHashMap.KeySetView pending = PathValidator.pendingValidations;
                try {
                    ValidationResult result = PathValidator.validate(config);
                    PathValidator.validatedPaths.put(key,
                            new CachedValidation(result, System.currentTimeMillis() + 1800000L));
                } catch (Throwable e) {
                    Log.w("BHTTP", "BHTTP background path validation failed: " + e.getMessage());
                } finally {
                    pending.remove(key);
                }
                return;
            }
            case 2:
                // Cancels the work identified by the UUID, passed on as its string form.
                Checks.cancelWorkRecursively((androidx.work.impl.WorkManagerImpl) this.target, ((UUID) this.argument).toString());
                return;
            case 3: {
                ComponentHost host = (ActivityComponentHost) this.target;
                OnBackCallbackRegistry registry = (OnBackCallbackRegistry) this.argument;
                // Moves onto the host's own executor and runs a type-0 HostTask there with the
                // registry and host.
                host.getExecutor().execute(new HostTask(0, registry, host));
                return;
            }
            // One-shot handoff: only proceeds while delegate still holds the EMPTY sentinel. The
            // handler is taken and cleared and the delegate installed under the provider's lock,
            // and the handler runs after the lock is released; a second call reaches the failure
            // branch.
            case 4: {
                DeferredProvider provider = (DeferredProvider) this.target;
                ValueProvider delegate = (ValueProvider) this.argument;
                if (provider.delegate == DeferredProvider.EMPTY) {
                    ProviderHandler handler;
                    synchronized (provider) {
                        handler = provider.handler;
                        provider.handler = null;
                        provider.delegate = delegate;
                    }
                    handler.handle(delegate);
                } else {
                    ErrorThrower.fail("provide() can be called only once.");
                }
                return;
            }
            // Under the set's lock, a provider arriving before values exist is queued for later;
            // once values exist it is resolved at once, so the two paths cannot interleave.
            case 5: {
                LazySet set = (LazySet) this.target;
                ValueProvider provider = (ValueProvider) this.argument;
                synchronized (set) {
                    if (set.values == null) {
                        set.pendingProviders.add(provider);
                    } else {
                        set.values.add(provider.get());
                    }
                }
                return;
            }
            // Rebuilds the map from config id to adapter position, counting every item but
            // recording only SettingsItem entries. For items [header, A id 7, B id 9] it yields
            // {7: 1, 9: 2}; moving the selection from 9 to 7 then notifies positions 1 and 2.
            case 6: {
                ConfigListAdapter adapter = (ConfigListAdapter) this.target;
                Integer selection = (Integer) this.argument;
                MapBuilder positions = new MapBuilder();
                for (Object o : adapter.differ.items) {
                    int next = i + 1;
                    // A negative index means the counter wrapped past Integer.MAX_VALUE.
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ListItem item = (ListItem) o;
                    if (item instanceof SettingsItem) {
                        positions.put(((SettingsItem) item).config.getId(), i);
                    }
                    i = next;
                }
                adapter.extras = positions.build();
                Integer previous = adapter.selectedId;
                ChangeNotifier notifier = adapter.notifier;
                // No notification when old and new selection are equal, including both null; an id
                // missing from the map is skipped.
                if (!ClientUtils.areEqualNullSafe(selection, previous)) {
                    if (selection != null) {
                        Integer position = (Integer) adapter.extras.get(selection);
                        if (position != null) {
                            notifier.notifyChanged("selection", position, 1);
                        }
                    }
                    if (previous != null) {
                        Integer position = (Integer) adapter.extras.get(previous);
                        if (position != null) {
                            notifier.notifyChanged("selection", position, 1);
                        }
                    }
                }
                return;
            }
            case 7: {
                Iterable entries = (List) this.target;
                ConnectionGroup group = (ConnectionGroup) this.argument;
                // For each entry, emits ConnectedStatus with the tracker's current value when the
                // tracker matches the group's state, otherwise the shared IdleStatus instance. The
                // group's state is read again on each iteration.
                for (ConnectionEntry entry : (Iterable<ConnectionEntry>) entries) {
                    Object state = group.state;
                    ConnectionTracker tracker = entry.tracker;
                    ConnectionStatus status = tracker.matches(state)
                            ? new ConnectedStatus(tracker.current())
                            : IdleStatus.INSTANCE;
                    StatusListener listener = entry.listener;
                    listener.onStatus(status);
                }
                return;
            }
            case 8:
                ((CrashReporterController) this.target).setFlag((String) this.argument, Boolean.FALSE);
                return;
            // Trims the value with a limit of 1024 and compares it with the stored one under the
            // marker's lock. An unchanged value returns early; a new one is stored with its mark
            // set, and the write task is submitted after the lock is released.
            case 9: {
                CrashReporterCore core = (CrashReporterCore) this.target;
                String value = (String) this.argument;
                UserMetadataStore metadata = core.handler.state;
                String trimmed = KeyLimits.trim(1024, value);
                AtomicMarkableReference marker;
                marker = (AtomicMarkableReference) metadata.marker;
                synchronized (marker) {
                    String current = (String) ((AtomicMarkableReference) metadata.marker).getReference();
                    // i becomes 1 when both are null or the strings are equal, meaning nothing
                    // changed.
                    if (trimmed == null) {
                        if (current == null) {
                            i = 1;
                        }
                    } else {
                        i = trimmed.equals(current) ? 1 : 0;
                    }
                    if (i != 0) {
                        return;
                    }
                    ((AtomicMarkableReference) metadata.marker).set(trimmed, true);
                }
                ((TaskQueue) ((ImageHeaderReader) metadata.reader).dispatcher).submit(new SwitchRunnable(24, metadata));
                return;
            }
            // Records the throwable as a non-fatal event on the calling thread. It is skipped
            // while the crash handler reports it is already handling an exception, and only logged
            // when no session is open. The timestamp is whole seconds by integer division, so
            // 5,250 ms becomes 5.
            case 10: {
                CrashReporterCore core = (CrashReporterCore) this.target;
                Throwable error = (Throwable) this.argument;
                Map map = Collections.EMPTY_MAP;
                CrashReporterController controller = core.handler;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                UncaughtHandler crashHandler = controller.crashHandler;
                if (crashHandler == null || !crashHandler.isHandlingException.get()) {
                    long seconds = currentTimeMillis / 1000L;
                    String sessionId = controller.getCurrentSessionId();
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventMetadata eventMetadata = new EventMetadata(sessionId, seconds, map);
                        EventPersister persister = controller.sessionWriter;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE, so the message is built but only logged when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        persister.persist(error, thread, "error", eventMetadata, false);
                    }
                }
                return;
            }
            case 11: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                Runnable task = (Runnable) this.argument;
                // Applies the factory's priority and, if set, its StrictMode policy to the calling
                // thread before running the task; both settings stay on that thread after the task
                // returns.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                task.run();
                return;
            }
            case 12: {
                // Completes the future with the callable's value or fails it with the thrown
                // Exception; Errors escape run() instead.
                Callable callable = (Callable) this.target;
                FutureBase future = (ResultFuture) ((ValueHolder) this.argument).delegate;
                try {
                    future.complete(callable.call());
                } catch (Exception e) {
                    future.fail(e);
                }
                return;
            }
            // Sizes the image view to the drawable's aspect ratio, clamped between 96dp and the
            // larger of 96dp and 45% of screen height. With 1000px available, a 500x400 drawable,
            // density 2 and a 2000px screen: 1000*400/500 = 800, bounds 192 and 900, height 800.
            // If the width or either drawable dimension is not positive, the height stays 96dp.
            case 13: {
                StatusLine statusLine = (StatusLine) this.target;
                Drawable drawable = (Drawable) this.argument;
                View view = (ImageView) statusLine.payload;
                int availableWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int height = Checks.roundToInt(96.0F * view.getResources().getDisplayMetrics().density);
                int maxHeight = Checks.roundToInt(view.getResources().getDisplayMetrics().heightPixels * 0.45F);
                if (availableWidth > 0 && intrinsicWidth > 0 && intrinsicHeight > 0) {
                    // Raising the upper bound to at least the minimum keeps coerceIn from
                    // rejecting an inverted range on short screens.
                    int upper = maxHeight < height ? height : maxHeight;
                    height = kotlin.ranges.RangesKt.coerceIn(
                            Checks.roundToInt((float) (availableWidth * intrinsicHeight) / intrinsicWidth),
                            height, upper);
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                return;
            }
            case 14:
                ((StatusLine) this.target).loadImage((String) this.argument);
                return;
            case 15: {
                ResolveTask task = (ResolveTask) this.target;
                ResolutionOutcome outcome = (ResolutionOutcome) this.argument;
                ((ResolutionListener) task.listener).onResult(outcome);
                return;
            }
            // Turns a lookup IOException into an outcome with no addresses and an UNAVAILABLE
            // status that names the host and keeps the exception as its cause; the builder's
            // attributes and service config are passed through unchanged.
            case 16: {
                ResolveTask task = (ResolveTask) this.target;
                IOException error = (IOException) this.argument;
                ResolutionListener listener = (ResolutionListener) task.listener;
                OutcomeBuilder builder = ResolutionOutcome.builder();
                io.grpc.Status status = io.grpc.Status.UNAVAILABLE
                        .withDescription("Unable to resolve host " + ((HostResolver) task.resolver).host)
                        .withCause(error);
                ValueOrStatus addresses = new ValueOrStatus(status, null);
                // Rejects an OK status, since this outcome must carry an error.
                Checks.checkArgumentObject(status, "cannot use OK status: %s", !status.isOk());
                builder.addresses = addresses;
                listener.onResult(new ResolutionOutcome(addresses, (io.grpc.Attributes) builder.attributes,
                        (io.grpc.NameResolver.ConfigOrError) builder.serviceConfig));
                return;
            }
            case 17:
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            case 18: {
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskSource source = (TaskSource) this.argument;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Calls the messaging method with true, then resolves the task source with
                    // null; an IOException becomes the task's failure.
                    messaging.a(true);
                    source.setResult(null);
                } catch (IOException e) {
                    source.task.setException(e);
                }
                return;
            }
            case 19: {
                ResultCallable callable = (ResultCallable) this.target;
                TaskSource source = (TaskSource) this.argument;
                try {
                    // Resolves the task source with the computed value, or fails its task with any
                    // thrown Exception.
                    source.setResult(callable.compute());
                } catch (Exception e) {
                    source.task.setException(e);
                }
                return;
            }
            case 20: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters parameters = (JobParameters) this.argument;
                // Reports the job as finished; false tells the JobScheduler not to reschedule it.
                service.jobFinished(parameters, false);
                return;
            }
            case 21: {
                Processor processor = (Processor) this.target;
                androidx.work.impl.model.WorkGenerationalId workId = (androidx.work.impl.model.WorkGenerationalId) this.argument;
                // Tells every registered listener, under the processor's lock, that this work id
                // executed, passing false.
                synchronized (processor.lock) {
                    ArrayList listeners = processor.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object o = listeners.get(index);
                        index++;
                        ((ExecutionListener) o).onExecuted(workId, false);
                    }
                }
                return;
            }
            case 22: {
                UploadTrigger trigger = (UploadTrigger) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                // Triggers an upload for the configured context at HIGHEST priority. Exceptions
                // are swallowed so the latch is still counted down and a waiting thread is
                // released.
                try {
                    TransportConfig config = trigger.config;
                    com.google.android.datatransport.Priority priority = com.google.android.datatransport.Priority.HIGHEST;
                    com.google.android.datatransport.runtime.TransportContext destination = ((com.google.android.datatransport.runtime.TransportContext) config.context).withPriority(priority);
                    TransportRuntimeHolder.getInstance().uploader.upload(destination, 1);
                } catch (Exception e) {
                }
                latch.countDown();
                return;
            }
            case 23:
                ((FontCallback) this.target).onFontLoaded((Typeface) this.argument);
                return;
            case 24:
                this.pumpSocketLines();
                return;
            case 25: {
                CardState state = (CardState) this.target;
                DispatchEvent event = (DispatchEvent) this.argument;
                ((TypedHolder) state.holder).scheduleDispatch(event, 3);
                return;
            }
            case 26: {
                // Same flow as case 0: the task runs first and the executor always moves to its
                // next queued task.
                Runnable task = (Runnable) this.argument;
                SerialExecutor executor = (SerialExecutor) this.target;
                try {
                    task.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 27: {
                View view = (View) this.target;
                ReleaseCallback callback = (ReleaseCallback) this.argument;
                // Starts a 100 ms scale-back to 1.0 and calls onReleased at once, without waiting
                // for the animation to end.
                view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L);
                callback.onReleased();
                return;
            }
            // Any other type code lands here. The first function is signalled with the current
            // thread only when sleepSafely(0L) returns true, and the second is signalled in
            // finally even if that step throws.
            default: {
                ActionFunction first = (ActionFunction) this.target;
                ActionFunction second = (ActionFunction) this.argument;
                Thread thread = Thread.currentThread();
                try {
                    if (Checks.sleepSafely(0L)) {
                        first.signal(thread);
                    }
                } finally {
                    second.signal(thread);
                }
                return;
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
