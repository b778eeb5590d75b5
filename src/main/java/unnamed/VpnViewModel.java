/*
 * Drives the main VPN screen: the constructor wires the log list, airplane-mode and hotspot
 * monitors, and network monitoring, and publishes an initial Disconnected state. The screen reads
 * the connection state, status label and last error through vpnUiState, and calls activateVpn,
 * checkForUpdate, handleNotification and getLogText. onCleared undoes what the constructor set up:
 * it cancels the status task, dismisses the two toggle subscriptions, disposes the history
 * subscription and unregisters the log observer. The toggle controller and status monitor are held
 * in lazy holders, and each use goes through them.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.collections.CollectionsKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VpnViewModel extends AndroidViewModel {
    public final ActionDispatcher analytics;
    public final NetworkMonitor networkMonitor;
    public final DataUsageTracker dataUsageTracker;
    public final AirplaneModeMonitor vpnController;
    public final HotspotMonitor hotspotController;
    public final IncrementalListState logRepository;
    public final ConnectionStateHolder settingsStore;
    public final Logger2 logger;
    public final ProviderBundle notificationSource;
    public final MutableLiveData connectionStateLive;
    /**
     * Starts with a DismissEvent rather than empty, so an observer's first read never sees null.
     */
    public final MutableLiveData errorLive;
    public final SynchronizedLazy vpnStateLazy;
    public final SynchronizedLazy statusLazy;
    /** What the native main screen observes: the connection state, the status line, the last error. */
    public final VpnUiState vpnUiState;
    /** The dialogs this model asks the screen to open, and the signal that one was dismissed. */
    public final DialogEvents dialogEvents = new DialogEvents();

    public VpnViewModel(Application application, Logger2 logger, AirplaneModeMonitor vpnController, HotspotMonitor hotspotController, DataUsageTracker dataUsageTracker, NetworkMonitor networkMonitor, ConnectionStateHolder settingsStore, IncrementalListState logRepository, ActionDispatcher analytics, ProviderBundle notificationSource) {
        super(application);
        this.logger = logger;
        this.vpnController = vpnController;
        this.hotspotController = hotspotController;
        this.dataUsageTracker = dataUsageTracker;
        this.networkMonitor = networkMonitor;
        this.settingsStore = settingsStore;
        this.logRepository = logRepository;
        this.analytics = analytics;
        this.notificationSource = notificationSource;
        this.connectionStateLive = new MutableLiveData();
        this.errorLive = new MutableLiveData(new DismissEvent());
        this.vpnUiState = new VpnUiState(this.connectionStateLive, settingsStore.stateLabel, this.errorLive);
        // The controller is built on first getVpnState call, which the constructor makes itself
        // further down.
        this.vpnStateLazy = new SynchronizedLazy(new ControllerFactory(this, 1));
        this.statusLazy = new SynchronizedLazy(new BackgroundTaskRunnable(0, application, this));
        // Both the initial state and a state-derived update are posted to the main thread, so they
        // land after construction and in this order.
        ConnectionState state = ConnectionState.Disconnected;
        MainThread.post(new BackgroundTask(28, settingsStore, state));
        MainThread.post(new BackgroundTask(27, settingsStore, new SwitchingFunction(14, state)));
        Logger2 logSource = logRepository.source;
        logSource.addObserver(logRepository);
        // Device info is reported only into an empty log, so a log that already has entries is not
        // given a second copy.
        if (logSource.getEntries().isEmpty()) {
            logRepository.collector.reportDeviceInfo(logSource);
        }
        logRepository.refresh();
        ToggleStateController vpnStateController = getVpnState();
        AirplaneModeMonitor airplaneMonitor = vpnStateController.airplaneMonitor;
        // The returned subscriptions are kept on the controller so onCleared can dismiss them
        // later.
        ToggleStateCallback airplaneCallback3Override = new ToggleStateCallback(1, vpnStateController, ToggleStateController.class, "handleAirplaneState", "handleAirplaneState(Lcom/quatanix/device/ToggleState;)V", 0, 28);
        vpnStateController.airplaneSubscription = airplaneMonitor.state.subscribe(airplaneCallback3Override);
        HotspotMonitor hotspotControllerRef = vpnStateController.hotspotMonitor;
        ToggleStateCallback hotspotCallback = new ToggleStateCallback(1, vpnStateController, ToggleStateController.class, "handleHotspotState", "handleHotspotState(Lcom/quatanix/device/ToggleState;)V", 0, 29);
        vpnStateController.hotspotSubscription = hotspotControllerRef.state.subscribe(hotspotCallback);
        IpcAction.send(IpcAction.VoiceInteraction, airplaneMonitor.context);
        NetworkMonitoring.start(networkMonitor.context, networkMonitor.manager, networkMonitor.callback);
    }

    @Override
    public final void onCleared() {
        // The task is cancelled and then nulled, so a second onCleared finds nothing to cancel.
        SignalMonitor statusMonitor = (SignalMonitor) statusLazy.getValue();
        CancellableTask statusTaskRunnable = statusMonitor.task;
        if (statusTaskRunnable != null) {
            statusTaskRunnable.cancel();
        }
        statusMonitor.task = null;
        ToggleStateController vpnStateController11 = getVpnState();
        TypedHolder airplaneCanceller = vpnStateController11.airplaneSubscription;
        // compareAndSet flips the flag from true to false, so dismiss runs at most once per
        // subscription, even if this path is reached twice.
        if (airplaneCanceller != null && ((AtomicBoolean) airplaneCanceller.secondary).compareAndSet(true, false)) {
            BackgroundTaskRunnable taskRunnable = (BackgroundTaskRunnable) airplaneCanceller.primary;
            taskRunnable.dismiss();
        }
        TypedHolder hotspotCanceller = vpnStateController11.hotspotSubscription;
        if (hotspotCanceller != null && ((AtomicBoolean) hotspotCanceller.secondary).compareAndSet(true, false)) {
            BackgroundTaskRunnable taskRunnable = (BackgroundTaskRunnable) hotspotCanceller.primary;
            taskRunnable.dismiss();
        }
        SelectionItem historyDelegate = this.settingsStore.history;
        Schedulers schedulers = Schedulers.INSTANCE;
        // The reference is nulled after disposal so the same subscription is not disposed again.
        Schedulers.dispose((Subscription) historyDelegate.subscription);
        historyDelegate.subscription = null;
        IncrementalListState logRepository = this.logRepository;
        // Pairs with addObserver in the constructor; without it the log source would keep calling
        // back into a cleared model.
        logRepository.source.removeObserver(logRepository);
    }

    public final void activateVpn() {
        ToggleStateController vpnStateController = getVpnState();
        // Throws NullPointerException if the lazy holder yields null, before any field is read.
        vpnStateController.getClass();
        AirplaneModeMonitor airplaneMonitor = vpnStateController.airplaneMonitor;
        DispatchTask vpnActivation = new DispatchTask(0, airplaneMonitor, AirplaneModeMonitor.class, "activate", "activate()Z", 0, 22);
        // Devices without support skip the activate dispatch and run the controller's fallback
        // instead.
        if (airplaneMonitor.isSupported) {
            vpnActivation.execute();
        } else {
            vpnStateController.activationFallback.run();
        }
    }

    public final String getLogText() {
        IncrementalListState logRepository = this.logRepository;
        String separator = System.lineSeparator();
        LogFormatter formatter = logRepository.formatter.getValue();
        // Each entry becomes one line through the formatter's toLine, joined by the platform
        // separator with no prefix or suffix; limit -1 means nothing is cut off, so two entries
        // give "first" + separator + "second".
        return CollectionsKt.joinToString(logRepository.source.getEntries(), separator, "", "", -1, "...", new FunctionReference2(1, formatter, LogFormatter.class, "toLine", "toLine(Lcom/core/logger/model/LogEntry;)Ljava/lang/String;", 0, 1));
    }

    public final ToggleStateController getVpnState() {
        return (ToggleStateController) vpnStateLazy.getValue();
    }

    public final void checkForUpdate() {
        MainDashboardState state = (MainDashboardState) settingsStore.stateLabel.getValue();
        // An update check already running suppresses a second dispatch; with no state yet (null),
        // the check is dispatched.
        if (state != null && state.isCheckingAppUpdate) {
            return;
        }
        analytics.dispatch(AppAction.CheckAppUpdate);
    }

    public final void handleNotification() {
        ProviderBundle notificationSource = this.notificationSource;
        PreferenceStore storage = notificationSource.storage;
        // A null string means nothing is stored, and the method does nothing.
        String json = storage.getString("notification");
        if (json != null) {
            JsonObject ob = JsonParser.parseString(json).getAsJsonObject();
            // Title and message are required; image is optional and defaults to the empty string.
            String title = JsonFields.requireString(ob, "title");
            String message = JsonFields.requireString(ob, "message");
            JsonElement imageElement = ob.get("image");
            String image = "";
            // An explicit JSON null is treated the same as a missing image.
            if (imageElement != null && !(imageElement instanceof JsonNull)) {
                Object result;
                try {
                    result = imageElement.getAsString();
                } catch (Throwable t) {
                    result = new kotlin.Result.Failure(t);
                }
                Throwable exception = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                if (exception != null) {
                    // A non-string image is rethrown as IllegalArgumentException with the original
                    // cause, before the stored entry is removed, so it stays stored.
                    throw new IllegalArgumentException("Invalid string field: image", exception);
                }
                image = (String) result;
            }
            NotificationMessage notification = new NotificationMessage(title, message, image);
            // The entry is removed only after parsing succeeds and before posting, so each stored
            // notification is posted once.
            storage.remove("notification");
            ClientUtils.postToMain(notificationSource.activeQueue, notification);
        }
    }
}
