/*
 * Gives one class many roles, chosen by an int type tag and a single target object that each
 * method casts to what it expects, so a call only works on an instance built with the matching
 * type and target. It feeds parsed flag updates into flag stores and fires a change callback, and
 * forwards toolbar menu-mode events. It drives analytics sessions: it records deep links, checks
 * expiry and timeouts, starts sessions and picks log channels. It also keeps per-type consent
 * sources in an EnumMap, supplies wrapped values by type, and copies an input stream to a file
 * with a pooled buffer. Both fields are final and set only by the constructors.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The type field picks the branch in onResult, get and toString, and the constructor that ran
 * fixes what target holds.
 */
public class CompositeHandler implements DependencyProvider, RemoteCall, MenuCallback, StateEventListener, SuccessListener,
        ResultListener, DataEncoder, ValueSupplier {
    public final int type;
    public final Object target;

    /**
     * A null, empty or multi-character string gives UNINITIALIZED; only a string of exactly one
     * character is decoded by ConsentCodes.statusFromChar. For example, "ab" fails the length
     * check and falls back. The result is a type-10 instance whose target is the status.
     */
    public static CompositeHandler fromConsentString(String str) {
        ConsentStatus status;
        if (!TextUtils.isEmpty(str) && str.length() <= 1) {
            status = ConsentCodes.statusFromChar(str.charAt(0));
        } else {
            status = ConsentStatus.UNINITIALIZED;
        }
        return new CompositeHandler(10, status);
    }

    @Override
    public void onStateEvent(StateEvent event) {
        ((StateEventHandler) this.target).handle(event);
    }

    /**
     * The value is only cast to Void and then ignored, so a non-null argument of any other class
     * throws ClassCastException before the target is signalled.
     */
    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        ((CompletionSignal) this.target).signal();
    }

    /**
     * Type 9 completes the pending call's task source with null. Any other type treats the target
     * as serialized FlagUpdate bytes and the argument as the handler whose observers and callback
     * are used.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.type) {
            case 9: {
                TaskResult result = (TaskResult) obj;
                ((TaskSource) ((PendingCall) this.target).completion.source).setResult(null);
                return;
            }
            default: {
                FlagUpdateHandler handler = (FlagUpdateHandler) obj;
                FlagUpdate update;
                try {
                    byte[] bytes = (byte[]) this.target;
                    ParseRegistry registry = ParseRegistry.instance;
                    int runtimeFlag = ProtoRuntime.flag;
                    update = FlagUpdate.parseFrom(bytes, ParseRegistry.standard);
                } catch (ProtoParseException e) {
                    return;
                }
                boolean notified = false;
                // The outer loop runs once per registered observer, and each pass re-examines the
                // same changed names; the notified flag keeps handler.callback to at most one call
                // per update.
                for (FlagObserver observer : (CopyOnWriteArrayList<FlagObserver>) handler.source.observers) {
                    Collection changedNames = update.getNames();
                    CompositeHandler stores = FlagStore.registry;
                    boolean changed = false;
                    if (changedNames != null && !changedNames.isEmpty()) {
                        for (String name : (Collection<String>) changedNames) {
                            // Names with no entry in the registry map are skipped.
                            FlagStoreEntry entry = (FlagStoreEntry) ((ConcurrentHashMap) stores.target).get(name);
                            if (entry != null) {
                                FlagStore store = entry.store;
                                // Only a named store that has not loaded yet marks the update as a
                                // change; a loaded store just has its snapshot checked for
                                // clearing.
                                if (!store.loaded) {
                                    changed = true;
                                } else {
                                    // drop a cached snapshot that is stale or no longer valid
                                    FlagSnapshot snapshot = store.snapshot;
                                    // The cheap check outside the lock avoids synchronizing in the
                                    // common case. The same test is repeated under the store's
                                    // monitor, so when threads race only one of them clears the
                                    // snapshot and bumps the version counter.
                                    if (snapshot != null && (snapshot.stale || ((SnapshotStatus) snapshot.status).code == 3 || store.invalidator.isExpired())) {
                                        synchronized (store) {
                                            FlagSnapshot current = store.snapshot;
                                            if (current != null
                                                    && (current.stale || ((SnapshotStatus) current.status).code == 3 || store.invalidator.isExpired())) {
                                                store.snapshot = null;
                                                ((AtomicInteger) store.version.counter).incrementAndGet();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (changed && !notified) {
                        handler.callback.onFlagsChanged();
                        notified = true;
                    }
                }
                return;
            }
        }
    }

    /**
     * The overflow presenter is read through toolbar.a.w. When it is null or its overflow is not
     * showing, each provider's host is asked to dispatch prepare-menu before the event is passed
     * on to the toolbar's own callback, if one is set.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.target;
        OverflowPresenter menuPresenter = toolbar.a.w;
        if (menuPresenter == null || !menuPresenter.isOverflowShowing()) {
            for (MenuItemProvider provider : (CopyOnWriteArrayList<MenuItemProvider>) toolbar.L.b) {
                ((HostMenuProvider) provider).host.dispatchPrepareMenu();
            }
        }
        MenuModeCallback callback = toolbar.d0;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Item selection is never handled here, so callers go on to other handlers.
        return false;
    }

    /**
     * Type 0 wraps the ConfigSource from the target provider. Type 14 reports whether the Play
     * services package is installed. Any other type schedules a timeout task and returns it
     * together with its future.
     */
    @Override
    public Object get() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                ConfigSource source = (ConfigSource) ((DependencyProvider) target).get();
                return new ConfigSourceWrapper(source);
            }
            case 14: {
                Context context = (Context) ((ContextHolder) target).context;
                Object lock = PlayServicesUtil.lock;
                OptionalValue result;
                try {
                    // A NameNotFoundException means the package is absent and gives AbsentValue
                    // instead of failing.
                    ApplicationInfo applicationInfo = context.getPackageManager()
                            .getApplicationInfo("com.google.android.gms", 0);
                    result = new PresentValue(Objects.requireNonNull(applicationInfo));
                } catch (PackageManager.NameNotFoundException e) {
                    result = AbsentValue.INSTANCE;
                }
                return result;
            }
            default: {
                Scheduler scheduler = (Scheduler) ((ValueSupplier) target).get();
                TimeoutAction action = TimeoutAction.INSTANCE;
                TimeoutTask task = new TimeoutTask(action);
                // The task fires once, 10000 ms (10 s) after scheduling, on the scheduler's
                // executor.
                ScheduledFuture future = scheduler.executor.schedule(task, 10000L, TimeUnit.MILLISECONDS);
                return new ScheduledTimeout(task, future);
            }
        }
    }

    /**
     * Must run on the controller's worker thread. Only when the prefs report a timeout at the
     * current time is a session start marked pending. A session starts right away only if the
     * process importance is 100, ActivityManager's IMPORTANCE_FOREGROUND; otherwise the pending
     * flag waits for a later start.
     */
    public void checkAppForeground() {
        SessionController controller = (SessionController) this.target;
        controller.assertOnWorkerThread();
        AnalyticsHost host = (AnalyticsHost) controller.host;
        SessionPrefs prefs = host.prefs;
        AnalyticsHost.ensureInitialized(prefs);
        if (prefs.hasTimedOut(System.currentTimeMillis())) {
            SessionPrefs currentPrefs = host.prefs;
            AnalyticsHost.ensureInitialized(currentPrefs);
            currentPrefs.startSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                AnalyticsLogger logger = host.logger;
                AnalyticsHost.ensureActive(logger);
                logger.verbose.log("Detected application was in foreground");
                // The elapsed-realtime argument is filled only when the useElapsedRealtime flag is
                // on, and is 0 otherwise.
                startSession(System.currentTimeMillis(), host.config.getBoolean(null, AnalyticsFlags.useElapsedRealtime) ? SystemClock.elapsedRealtime() : 0L);
            }
        }
    }

    /**
     * A view in edit mode or acting as a text editor takes focus itself. Any other view defers to
     * whatever already holds focus in its window, then to the android.R.id.content view. The
     * follow-up runnable is posted only when the chosen view has window focus; a null target does
     * nothing.
     */
    public void focusView() {
        View target = (View) this.target;
        if (target != null) {
            View view;
            if (!target.isInEditMode() && !target.onCheckIsTextEditor()) {
                view = target.getRootView().findFocus();
            } else {
                target.requestFocus();
                view = target;
            }
            if (view == null) {
                view = target.getRootView().findViewById(android.R.id.content);
            }
            if (view != null && view.hasWindowFocus()) {
                view.post(new TaskRunnable(21, view));
            }
        }
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // Flags 0 hide the keyboard unconditionally for the view's window token.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The result rests only on whether a deep-link time greater than 0 has been stored, as
     * recordDeepLink does.
     */
    public boolean hasPreviousSession() {
        AnalyticsHost host = (AnalyticsHost) this.target;
        SessionPrefs prefs = host.prefs;
        AnalyticsHost.ensureInitialized(prefs);
        return prefs.deepLinkTime.get() > 0L;
    }

    /**
     * Expired means a deep-link time exists and more than deepLinkExpiry milliseconds have passed
     * since it. Example: stored 1000, now 5000 and expiry 3000 give 4000 > 3000, so true. Equal to
     * the expiry counts as not expired.
     */
    public boolean isSessionExpired() {
        if (hasPreviousSession()) {
            AnalyticsHost host = (AnalyticsHost) this.target;
            long currentTimeMillis = System.currentTimeMillis();
            SessionPrefs prefs = host.prefs;
            AnalyticsHost.ensureInitialized(prefs);
            if (currentTimeMillis - prefs.deepLinkTime.get() > host.config.getLong(null, AnalyticsFlags.deepLinkExpiry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Level 1 uses debug, 2 the error family, 4 verbose and 5 the warning family; every other
     * level, 3 included, uses info. In both families internal wins over fromService, and neither
     * flag picks the monitored channel. Example: level 5 with internal false and fromService true
     * gives warning.
     */
    public void logEvent(int level, String str, List list, boolean internal, boolean fromService) {
        AnalyticsHost host = (AnalyticsHost) ((HostComponent) this.target).host;
        LogChannel channel;
        int index = level - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        AnalyticsLogger logger = host.logger;
                        AnalyticsHost.ensureActive(logger);
                        channel = logger.info;
                    } else if (internal) {
                        AnalyticsLogger logger = host.logger;
                        AnalyticsHost.ensureActive(logger);
                        channel = logger.internalWarning;
                    } else if (fromService) {
                        AnalyticsLogger logger = host.logger;
                        AnalyticsHost.ensureActive(logger);
                        channel = logger.warning;
                    } else {
                        AnalyticsLogger logger = host.logger;
                        AnalyticsHost.ensureActive(logger);
                        channel = logger.monitoredWarning;
                    }
                } else {
                    AnalyticsLogger logger = host.logger;
                    AnalyticsHost.ensureActive(logger);
                    channel = logger.verbose;
                }
            } else if (internal) {
                AnalyticsLogger logger = host.logger;
                AnalyticsHost.ensureActive(logger);
                channel = logger.internalError;
            } else if (fromService) {
                AnalyticsLogger logger = host.logger;
                AnalyticsHost.ensureActive(logger);
                channel = logger.error;
            } else {
                AnalyticsLogger logger = host.logger;
                AnalyticsHost.ensureActive(logger);
                channel = logger.monitoredError;
            }
        } else {
            AnalyticsLogger logger = host.logger;
            AnalyticsHost.ensureActive(logger);
            channel = logger.debug;
        }
        // One, two or three list items go to logValue, logPair or logTriple. An empty list, or one
        // with more than three items, logs only the message and drops the arguments.
        int size = list.size();
        if (size == 1) {
            channel.logValue(list.get(0), str);
        } else if (size == 2) {
            channel.logPair(str, list.get(0), list.get(1));
        } else if (size != 3) {
            channel.log(str);
        } else {
            channel.logTriple(str, list.get(0), list.get(1), list.get(2));
        }
    }

    /**
     * A second call for the same consent type replaces the earlier source.
     */
    public void putConsentStatus(ConsentType consentType, ConsentSource consentSource) {
        ((EnumMap) this.target).put(consentType, consentSource);
    }

    @Override
    public String toString() {
        // With no entries set, every consent type contributes UNSET's code, so the string length
        // is always one plus the number of ConsentType values.
        switch (this.type) {
            case 8:
                // a leading "1" followed by one source code per consent type
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource consentSource = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    sb.append(consentSource.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Must run on the worker thread, and records only while host.isEnabled() is false. The path is
     * str and each bundle key becomes a query parameter read with getString. An empty bundle
     * leaves link null, so nothing is stored. Saving the current time here is what
     * hasPreviousSession and isSessionExpired later read.
     */
    public void recordDeepLink(Bundle bundle, String str) {
        AnalyticsHost host = (AnalyticsHost) this.target;
        WorkerScheduler worker = host.worker;
        SessionPrefs prefs = host.prefs;
        AnalyticsHost.ensureActive(worker);
        worker.checkOnWorkerThread();
        if (!host.isEnabled()) {
            String link = null;
            if (!bundle.isEmpty()) {
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                link = builder.build().toString();
            }
            if (!TextUtils.isEmpty(link)) {
                AnalyticsHost.ensureInitialized(prefs);
                prefs.deepLink.set(link);
                DeepLinkTimePref deepLinkTime = prefs.deepLinkTime;
                deepLinkTime.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * On timeout the start is marked pending and the event handler is told before lastActivityTime
     * is overwritten with timeMillis. A session then starts whenever the pending flag is set,
     * whether by this call or by an earlier one such as checkAppForeground.
     */
    public void resetSessionIfExpired(long timeMillis, long elapsedMillis) {
        SessionController controller = (SessionController) this.target;
        controller.assertOnWorkerThread();
        controller.assertInitialized();
        AnalyticsHost host = (AnalyticsHost) controller.host;
        SessionPrefs prefs = host.prefs;
        AnalyticsHost.ensureInitialized(prefs);
        if (prefs.hasTimedOut(timeMillis)) {
            AnalyticsHost.ensureInitialized(prefs);
            prefs.startSessionPending.set(true);
            host.getEventHandler().onSessionTimeout();
        }
        AnalyticsHost.ensureInitialized(prefs);
        prefs.lastActivityTime.set(timeMillis);
        if (prefs.startSessionPending.get()) {
            startSession(timeMillis, elapsedMillis);
        }
    }

    /**
     * The codes map as follows: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST and 30 gives
     * INITIALIZATION; any other value gives UNSET.
     */
    public void setConsentStatus(ConsentType consentType, int value) {
        ConsentSource consentSource;
        if (value != -30) {
            if (value != -20) {
                if (value != -10) {
                    if (value != 0) {
                        if (value != 30) {
                            consentSource = ConsentSource.UNSET;
                        } else {
                            consentSource = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        consentSource = ConsentSource.API;
                    }
                } else {
                    consentSource = ConsentSource.MANIFEST;
                }
            } else {
                consentSource = ConsentSource.API;
            }
        } else {
            consentSource = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, consentSource);
    }

    /**
     * Does nothing while the host is disabled, so a pending start stays pending. The verbose log
     * reads a fresh elapsedRealtime rather than the elapsedMillis argument.
     */
    public void startSession(long timeMillis, long elapsedMillis) {
        SessionController controller = (SessionController) this.target;
        controller.assertOnWorkerThread();
        AnalyticsHost host = (AnalyticsHost) controller.host;
        if (host.isEnabled()) {
            SessionPrefs prefs = host.prefs;
            AnalyticsHost.ensureInitialized(prefs);
            prefs.lastActivityTime.set(timeMillis);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AnalyticsLogger logger = host.logger;
            AnalyticsHost.ensureActive(logger);
            logger.verbose.logValue(elapsedRealtime, "Session started, time");
            // The session id is the start time in whole seconds, truncated. For example,
            // 12_345_678 ms gives 12_345.
            long sessionId = timeMillis / 1000L;
            Long sessionIdValue = sessionId;
            EventLogger eventLogger = host.eventLogger;
            AnalyticsHost.ensureReady(eventLogger);
            eventLogger.setUserProperty(timeMillis, sessionIdValue, "auto", "_sid");
            AnalyticsHost.ensureInitialized(prefs);
            prefs.sessionId.set(sessionId);
            // The pending flag is cleared only after the id is stored, and before the _s event is
            // logged.
            prefs.startSessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            AnalyticsHost.ensureReady(eventLogger);
            eventLogger.logEvent(timeMillis, elapsedMillis, bundle, "auto", "_s");
            String referrer = prefs.referrer.get();
            // The _ssr event is logged only when a non-empty referrer was saved.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                AnalyticsHost.ensureReady(eventLogger);
                eventLogger.logEvent(timeMillis, elapsedMillis, referrerBundle, "auto", "_ssr");
            }
        }
    }

    public CompositeHandler(PoolThreadFactory threadFactory) {
        this.type = 3;
        // Core size 0, no upper bound and a SynchronousQueue hand each task straight to a thread,
        // creating one when none is idle. Idle threads end after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public CompositeHandler(Context context) {
        this.type = 5;
        this.target = new ContextStore(context, 0);
    }

    /**
     * The entries are copied into a fresh EnumMap, so later changes to the argument map do not
     * reach this instance.
     */
    public CompositeHandler(EnumMap enumMap) {
        this.type = 8;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    /**
     * The first argument is not kept; only the second becomes the target.
     */
    public CompositeHandler(int type, Object first, Object second) {
        this.type = type;
        this.target = second;
    }

    public CompositeHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 16 gets an empty ConcurrentHashMap, and every other type gets an empty EnumMap keyed by
     * ConsentType.
     */
    public CompositeHandler(int type) {
        this.type = type;
        if (type != 16) {
            this.target = new EnumMap(ConsentType.class);
        } else {
            this.target = new ConcurrentHashMap();
        }
    }

    /**
     * The target and the task source are wrapped in a StatusCallback, which is written as a binder
     * into a fresh parcel from the service proxy and sent with transaction code 27.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        TaskSource taskSource = (TaskSource) obj2;
        BinderProxy proxy = (ServiceInterface) ((RemoteClient) obj).getService();
        StatusCallback callback = new StatusCallback((CallbackTarget) this.target, taskSource);
        Parcel parcel = proxy.obtainData();
        ParcelUtils.writeBinder(parcel, callback);
        proxy.transact(parcel, 27);
    }

    /**
     * A 65536-byte buffer is borrowed from the pool and chunks are copied until read returns -1.
     * Any IOException returns false and is logged only when debug level (3) is enabled for the
     * tag. The input stream is not closed here.
     */
    @Override
    public boolean encodeStreamToFile(Object obj, File file, EncodeOptions options) {
        boolean success = false;
        InputStream inputStream = (InputStream) obj;
        BufferPool bufferPool = (BufferPool) this.target;
        byte[] buffer = (byte[]) bufferPool.acquire(byte[].class, 65536);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush or close count as failure. The second
            // close in finally is then ignored.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool on every path, success or failure.
            bufferPool.release(buffer);
        }
        return success;
    }
}
