/*
 * A Kotlin function reference whose stateIndex chooses which action invoke runs on the bound
 * receiver; the receiver field comes from FunctionReferenceImpl and is cast in each branch.
 * Several branches do a lot: tearing down a lifecycle, handling a successful connection (effects,
 * username sync, keep-alive, session sync, sound), reporting an auth failure, holding the
 * update-check indicator on for a minimum time, and shutting down a WorkDatabase. Most other
 * branches pass straight to a single stop, close, finish or getter call. Indexes that no case
 * handles fall through to stopping a TunInterface.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.impl.WorkDatabase;

import com.quatanix.framework.sync.DeviceIdentitySyncWorker;
import com.quatanix.presentation.ui.WebViewActivity;
import com.taldalio.service.SshVpnService;
import com.alrevex.service.XrayVpnService;

import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import vpn.mz.app.br.R;

public final class StateActionRunner extends FunctionReferenceImpl implements Function0 {
    /**
     * Chooses the branch in invoke; it is separate from the arity and flags given to the
     * superclass.
     */
    public final int stateIndex;

    /**
     * The first six arguments go to FunctionReferenceImpl as arity, receiver, owner class, name,
     * signature and flags; only the last one is kept here.
     */
    public StateActionRunner(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.stateIndex = i3;
    }

    @Override
    public final Object invoke() {
        switch (this.stateIndex) {
            case 0:
                ObserverOwner owner = (ObserverOwner) this.receiver;
                // The observer is removed from the host first, so the host's lifecycle can no
                // longer change the state of this registry.
                owner.host.lifecycle().removeObserver(owner);
                LifecycleRegistry registry = owner.registry;
                Lifecycle.State current = registry.getCurrentState();
                Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
                // The registry moves to DESTROYED only if it is not already there, so repeated
                // calls cause no extra transition.
                if (current != destroyed) {
                    registry.setCurrentState(destroyed);
                }
                return Unit.INSTANCE;
            case 1:
                ConnectionEventHandler handler = (ConnectionEventHandler) this.receiver;
                handler.emitEffect.invoke(ConnectedEffect.INSTANCE);
                handler.emitEffect.invoke(new PhaseEffect(AppPhase.Connected));
                SessionContext sessionContext = handler.session;
                PreferenceStore prefs = sessionContext.prefs;
                Application application = sessionContext.application;
                // A missing saved name becomes an empty string, which never equals the resolved
                // name, so a sync is triggered.
                String savedUsername = prefs.getString("CURRENT_USERNAME_SAVE_IN_SERVER");
                if (savedUsername == null) {
                    savedUsername = "";
                }
                Profile profile = sessionContext.profileSource.load();
                AccountSession sessionInfo = sessionContext.sessionSource.current();
                UserRecord user = sessionInfo != null ? sessionInfo.getUser() : null;
                String login = user != null ? user.login : null;
                String username = profile.getUsername();
                UserRecord userRecord = sessionInfo != null ? sessionInfo.getUser() : null;
                Object found;
                // Candidates are tried in order: login, profile username, user name, display name.
                // The first one that is non-null and not blank wins. For example, with a null
                // login, a blank username and a user name of "u1", the result is "u1".
                Iterator it = CollectionsKt.listOf(new String[]{login, username, userRecord != null ? userRecord.name : null, profile.getDisplayName()}).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    String candidate = (String) found;
                    if (candidate != null && !StringsKt.isBlank(candidate)) {
                        break;
                    }
                }
                String resolvedUsername = (String) found;
                if (resolvedUsername == null) {
                    // When every candidate is missing or blank, the name becomes "unknown".
                    resolvedUsername = "unknown";
                }
                long syncedAt = prefs.getLong("CURRENT_USERNAME_SYNCED_AT", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                // re-sync when the username changed or the last sync is missing, in the future or older than 7 days
                if (!savedUsername.equals(resolvedUsername) || syncedAt <= 0 || syncedAt > currentTimeMillis || currentTimeMillis - syncedAt >= 604800000) {
                    // 604800000 ms is 7 days. A sync stamped 8 days ago, or one stamped later than
                    // the current time, both lead here and store the name under the pending key.
                    prefs.putString("CURRENT_USERNAME_PENDING_SERVER", resolvedUsername);
                    ValueConverter.enqueueWork(application, DeviceIdentitySyncWorker.class, "DeviceIdentitySyncWorker", 1, null, 48);
                }
                if (((Boolean) sessionContext.keepAliveEnabled.invoke()).booleanValue()) {
                    KeepAliveTask keepAlive = sessionContext.keepAlive;
                    Future<?> future = keepAlive.future;
                    // A new schedule starts only when none exists or the previous one has
                    // finished, so repeated connects do not stack keep-alive runs.
                    if (future == null || future.isDone()) {
                        ScheduledExecutorService scheduledExecutorService = keepAlive.executor;
                        // The executor is created lazily and then reused by later schedules.
                        if (scheduledExecutorService == null) {
                            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(9));
                            keepAlive.executor = scheduledExecutorService;
                        }
                        // The initial delay of 0 runs the first keep-alive at once. After that,
                        // intervalMs passes between the end of one run and the start of the next.
                        keepAlive.future = scheduledExecutorService.scheduleWithFixedDelay(new IndexedRunnable(23, keepAlive), 0L, keepAlive.intervalMs, TimeUnit.MILLISECONDS);
                    }
                }
                // Session sync is scheduled on every successful connection, whether or not the
                // username changed.
                SessionSync.schedule(application, sessionContext.prefs, sessionContext.syncOptions);
                if (((Boolean) handler.soundEnabled.invoke()).booleanValue()) {
                    handler.soundPlayer.invoke(R.raw.connected);
                }
                if (((Boolean) handler.followUpEnabled.invoke()).booleanValue()) {
                    handler.emitEffect.invoke(FollowUpEffect.INSTANCE);
                }
                return Unit.INSTANCE;
            // Indexes 2 and 3 do the same thing: both call handleStop.
            case 2:
                ((ConnectionEventHandler) this.receiver).handleStop();
                return Unit.INSTANCE;
            case 3:
                ((ConnectionEventHandler) this.receiver).handleStop();
                return Unit.INSTANCE;
            case 4:
                ConnectionEventHandler handler2 = (ConnectionEventHandler) this.receiver;
                // The phase change is emitted before the auth-failed effect, the same order the
                // connect path uses.
                handler2.emitEffect.invoke(new PhaseEffect(AppPhase.AuthFailed));
                handler2.emitEffect.invoke(AuthFailedEffect.INSTANCE);
                if (((Boolean) handler2.soundEnabled.invoke()).booleanValue()) {
                    handler2.soundPlayer.invoke(R.raw.auth_error);
                }
                return Unit.INSTANCE;
            case 5:
                VpnViewModel viewModel = (VpnViewModel) this.receiver;
                ConnectionStateHolder connectionStateHolder = viewModel.settingsStore;
                SelectionItem gate = connectionStateHolder.updateCheckGate;
                ToggleStateCallback setter = new ToggleStateCallback(1, connectionStateHolder, ConnectionStateHolder.class, "setCheckingAppUpdate", "setCheckingAppUpdate(Z)V", 0, 27);
                Tracker tracker = (Tracker) gate.value;
                // count tracks overlapping checks. Decrementing from 3 leaves 2, so the indicator
                // stays on; only when no check remains does the hide logic below run.
                int i = tracker.count;
                if (i > 0) {
                    i--;
                    tracker.count = i;
                    if (i > 0) {
                        setter.invoke(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                }
                // keep the indicator visible for at least 900 ms
                long remainingMs = 900 - (SystemClock.elapsedRealtime() - gate.startedAt);
                if (remainingMs <= 0) {
                    setter.invoke(Boolean.FALSE);
                } else {
                    Schedulers schedulers = Schedulers.INSTANCE;
                    // Any pending hide is cancelled first, so only the newest one is left
                    // scheduled.
                    Schedulers.cancel((ScheduledTask) gate.handle);
                    gate.handle = Schedulers.schedule(remainingMs, new BackgroundTask(29, setter, gate));
                }
                return Unit.INSTANCE;
            case 6:
                ((PendingOperation) this.receiver).complete();
                return Unit.INSTANCE;
            case 7:
                VpnViewModel viewModel2 = (VpnViewModel) this.receiver;
                AirplaneModeMonitor speech = viewModel2.vpnController;
                // The IPC action is sent through the controller's context before the dialog
                // request is queued.
                IpcAction.send(IpcAction.VoiceInteraction, speech.context);
                viewModel2.dialogEvents.send(DialogRequest.OpenVoiceInputSettingsDialog);
                return Unit.INSTANCE;
            case 8:
                WorkDatabase workDatabase = (WorkDatabase) this.receiver;
                CoroutineScope scope = workDatabase.getCoroutineScope();
                // A missing scope throws through throwUninitialized, so the line after it is never
                // reached.
                if (scope == null) {
                    ClientUtils.throwUninitialized("coroutineScope");
                    throw null;
                }
                Job job = scope.getCoroutineContext().get(Job.Key);
                if (job != null) {
                    // Work in the scope is cancelled first; then the invalidation tracker is
                    // stopped and the connection manager is closed.
                    job.cancel(null);
                    workDatabase.getInvalidationTracker().stop$room_runtime_release();
                    androidx.room.RoomConnectionManager connectionManager = RoomDatabaseFields.connectionManager(workDatabase);
                    if (connectionManager != null) {
                        connectionManager.close();
                        return Unit.INSTANCE;
                    }
                    ClientUtils.throwUninitialized("connectionManager");
                    throw null;
                }
                // A scope without a Job cannot be cancelled, so this path reports it through
                // failNoJob.
                ScopeErrors.failNoJob(scope, "Scope cannot be cancelled because it does not have a job: ");
                return null;
            case 9:
                return ((ConnectionProvider) this.receiver).reference.get();
            case 10:
                ((SshVpnService) this.receiver).stopSelf();
                return Unit.INSTANCE;
            case 11:
                return VpnController.status.getValue();
            case 12:
                // The stop is given a callback that does nothing, because this caller needs no
                // notice when it completes.
                VpnController.stop(() -> Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                return ((DnsttSession) this.receiver).status.get();
            case 14:
                ((TunnelService) this.receiver).stop();
                return Unit.INSTANCE;
            case 15:
                ((TunnelService) this.receiver).stop();
                return Unit.INSTANCE;
            case 16:
                return ((DeferredValue) this.receiver).resolve();
            case 17:
                ((WebViewActivity) this.receiver).finish();
                return Unit.INSTANCE;
            case 18:
                return ((CachedValue) this.receiver).compute();
            case 19:
                ((NativeResource) this.receiver).close();
                return Unit.INSTANCE;
            case 20:
                return ((SnapshotHolder) this.receiver).reference.get().status;
            case 21:
                ((XrayController) this.receiver).stop();
                return Unit.INSTANCE;
            case 22:
                ((XrayVpnService) ((VpnServiceHandle) this.receiver)).releaseResources();
                return Unit.INSTANCE;
            case 23:
                ((XrayVpnService) ((VpnServiceHandle) this.receiver)).releaseTunnelResources();
                return Unit.INSTANCE;
            case 24:
                XrayVpnService xrayVpnService = (XrayVpnService) this.receiver;
                // The receiver is cast straight to the service here, rather than through
                // VpnServiceHandle as in case 22, and then gets the same releaseResources call.
                int serviceState = XrayVpnService.serviceState;
                xrayVpnService.releaseResources();
                return Unit.INSTANCE;
            case 25:
                ((XrayController) this.receiver).disconnect();
                return Unit.INSTANCE;
            case 26:
                GuardedAction guarded = (GuardedAction) this.receiver;
                Function0 action = guarded.action;
                // The action runs only when enabled is set. Anything it throws is swallowed, so
                // the caller always gets Unit back.
                if (guarded.enabled) {
                    try {
                        action.invoke();
                    } catch (Throwable unused2) {
                    }
                }
                return Unit.INSTANCE;
        }
        ((TunInterface) this.receiver).stopTun();
        return Unit.INSTANCE;
    }
}
