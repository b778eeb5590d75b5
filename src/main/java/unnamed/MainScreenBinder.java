/*
 * Builds every collaborator the main screen needs from one activity, the runtime dependency bundle
 * and an error handler, all inside the constructor, and exposes each one as a final field. The
 * views, the inflater and the view-model parts go into a MainScreenBuilder. The toast, feedback,
 * action, message-listener, network, navigation, update-check and ad helpers are then created in
 * order, and later ones take earlier ones: the toast presenter feeds the feedback dispatcher,
 * which feeds the screen actions. Several helpers receive method bindings made of a receiver, its
 * class, a method name and a JVM method descriptor, so they call into a view model or store.
 */
package unnamed;

import android.view.LayoutInflater;

import com.quatanix.presentation.ui.MainActivity;

/**
 * Wires the main screen's collaborators together.
 */
public final class MainScreenBinder {

    public final MainActivity activity;
    public final MainRuntimeDependencies viewModel;
    public final MainScreenBuilder bindings;
    public final ErrorToastPresenter uiHelper;
    public final FeedbackDispatcher feedbackController;
    public final ScreenActions actionBinder;
    public final VpnStartEvent messageListener;
    public final NetworkChangeHandler networkMonitor;
    public final SynchronizedLazy lazyStatus;
    public final SynchronizedLazy lazyToast;
    public final MainActivityHolder navigator;
    public final SynchronizedLazy lazyBanner;
    public final SynchronizedLazy lazyDialog;
    public final ActionGroup updateChecker;
    public final NetworkHolder feedbackHost;
    /** The page's enabled flag, as EventHandler kind 1 hands it on. */
    public final AppState.Flag data = new AppState.Flag(false);

    /**
     * The binder passes itself to ActionFactory and ScreenCallback before the constructor returns,
     * so any field those helpers read must already be assigned when they use it.
     */
    public MainScreenBinder(final MainActivity activity,
                            final MainRuntimeDependencies viewModel,
                            final ErrorHandler notifyHost) {
        this.activity = activity;
        this.viewModel = viewModel;
        final LayoutInflater layoutInflater = activity.getLayoutInflater();

        final ScreenFactory appComponent = viewModel.screenFactory;
        final EventBus dataStore = viewModel.appActions;
        final VpnViewModel mainController = viewModel.main;
        final SessionController sessionController = viewModel.config;
        final CredentialsViewModel credentialsModel = viewModel.user;
        // The activity fills both activity slots of the builder (transportNameOrActivity and
        // codeOrHostActivity), and the other slots take the inflater, the error handler and four
        // parts of the dependency bundle.
        final MainScreenBuilder builder = new MainScreenBuilder();
        builder.transportNameOrActivity = activity;
        builder.extraNameOrInflater = layoutInflater;
        builder.codeOrHostActivity = activity;
        builder.extraCodeOrContainer = notifyHost;
        builder.payloadOrDependencies = appComponent;
        builder.eventMillisOrSystemActions = dataStore;
        builder.uptimeMillisOrMainViewModel = mainController;
        builder.metadataOrConfigViewModel = sessionController;
        builder.firstBytesOrCredentials = credentialsModel;
        this.bindings = builder;

        this.uiHelper = new ErrorToastPresenter(activity);

        final AdsProvider localVpnRouter = viewModel.adsProvider;
        final FailureReporter diagnosticsController = viewModel.failureReporter;
        final ActionFactory feedbackDispatcher =
                new ActionFactory(this, 0);
        // Reads uiHelper from the field assigned just above, so that assignment must stay before
        // this one.
        this.feedbackController =
                new FeedbackDispatcher(activity, viewModel.main,
                        localVpnRouter, diagnosticsController,
                        this.uiHelper, feedbackDispatcher);

        final BiometricAuthenticatorFactory adapter =
                new BiometricAuthenticatorFactory(7);
        final AppConfigStore appConfigList = AppConfigHolder.config;
        // Captures whatever AppConfigHolder.config holds at this moment as the receiver bound to
        // snapshot().
        final DispatchTask snapshot = new DispatchTask(0,
                appConfigList, AppConfigStore.class,
                "snapshot", "snapshot()Lcom/core/app/AppConfigList;",
                0, 16);
        final FeedbackDispatcher bundleDispatcher2 = this.feedbackController;
        final ServiceActionFunction bridgeQuotaProvider =
                new ServiceActionFunction(2,
                        bundleDispatcher2, FeedbackDispatcher.class,
                        "dispatchFeedback",
                        "dispatchFeedback(Lcom/quatanix/presentation/viewmodel/FeedbackMessage$Kind;Ljava/lang/String;)V",
                        0, 1);
        final MainActivity checker = this.activity;
        // Both toast bindings are tied to the activity and point at ClipboardHelper2's
        // toastSuccess and toastError, each described as taking a Context and a CharSequence and
        // returning nothing.
        final ErrorHandler localPlatformVpnService = new ErrorHandler(1,
                checker, ClipboardHelper2.class, "toastSuccess",
                "toastSuccess(Landroid/content/Context;Ljava/lang/CharSequence;)V",
                1, 17);
        final ErrorHandler callback = new ErrorHandler(1, this.activity,
                ClipboardHelper2.class, "toastError",
                "toastError(Landroid/content/Context;Ljava/lang/CharSequence;)V", 1, 18);
        this.actionBinder =
                new ScreenActions(adapter, snapshot, bridgeQuotaProvider, localPlatformVpnService, callback);

        final SessionController bundleDispatcher = viewModel.config;
        final DispatchTask adbPreference = new DispatchTask(0, bundleDispatcher,
                SessionController.class,
                "loadCachedBundle", "loadCachedBundle()V",
                0, 12);
        final SessionController runtimeManager = viewModel.config;
        final DispatchTask androidStorage = new DispatchTask(0, runtimeManager,
                SessionController.class,
                "loadSelectedConfig", "loadSelectedConfig()V",
                0, 13);
        final VpnViewModel sdkState = viewModel.main;
        final DispatchTask multiDexInstaller = new DispatchTask(0, sdkState,
                VpnViewModel.class,
                "startMessageListener", "startMessageListener()V",
                0, 14);
        final VpnViewModel vpnStartEvent = viewModel.main;
        final DispatchTask serviceActionFunction = new DispatchTask(0, vpnStartEvent,
                VpnViewModel.class,
                "stopMessageListener", "stopMessageListener()V",
                0, 15);
        // Combines four no-argument bindings: loading the cached bundle and the selected config on
        // the session controller, and starting and stopping the message listener on the VPN view
        // model.
        this.messageListener =
                new VpnStartEvent(adbPreference,
                        androidStorage, multiDexInstaller,
                        serviceActionFunction, 13);

        final PreferenceStore platformVpnService = viewModel.storage;
        final TextRepository connectionManager = viewModel.textRepository;
        final DeviceNetworkInfo localBridge = viewModel.deviceNetworkInfo;
        final EventBus taskRunner = viewModel.appActions;
        final SessionController sessionWaiter = viewModel.config;
        final MainThread session = viewModel.taskRunner;
        // vpnStartEvent here is the local VpnViewModel read from viewModel.main above, not a
        // VpnStartEvent object.
        this.networkMonitor = new NetworkChangeHandler(platformVpnService,
                connectionManager, localBridge, vpnStartEvent,
                taskRunner, sessionWaiter, session);

        final ActionFactory lazyBannerDispatcher =
                new ActionFactory(this, 11);
        // lazyStatus, lazyBanner, lazyDialog and lazyToast each wrap an ActionFactory tied to this
        // binder, and the four factories differ only in their kind number.
        this.lazyStatus = new SynchronizedLazy(lazyBannerDispatcher);

        final ActionFactory showDialogDispatcher =
                new ActionFactory(this, 16);
        this.lazyBanner = new SynchronizedLazy(showDialogDispatcher);

        final ActionFactory lazyDialogDispatcher =
                new ActionFactory(this, 17);
        this.lazyDialog = new SynchronizedLazy(lazyDialogDispatcher);

        final NetworkChangeHandler lazyLauncherFactory = this.networkMonitor;
        // Binds handleNetworkChanged on the handler stored in the networkMonitor field, so that
        // field must be assigned before this point.
        final DispatchTask lazyConfigFlow = new DispatchTask(0, lazyLauncherFactory,
                NetworkChangeHandler.class,
                "handleNetworkChanged",
                "handleNetworkChanged()V", 0, 17);
        final MainActivity serviceStarter = this.activity;
        // This local shares the field name networkMonitor but ends up in navigator. Its activity
        // and handler are set before it goes to TaskDispatcher and ContextCallback, which receive
        // it while lazyHandler and lazyListener are still unset.
        final MainActivityHolder networkMonitor = new MainActivityHolder();
        networkMonitor.activity = serviceStarter;
        networkMonitor.handler = lazyConfigFlow;
        final TaskDispatcher eventCallback = new TaskDispatcher(26, networkMonitor);
        networkMonitor.lazyHandler = new SynchronizedLazy(eventCallback);
        networkMonitor.lazyListener = new ContextCallback(3, networkMonitor);
        this.navigator = networkMonitor;

        final ActionFactory configFlowDispatcher =
                new ActionFactory(this, 18);
        this.lazyToast = new SynchronizedLazy(configFlowDispatcher);

        final ActionFactory cancelDialogDispatcher =
                new ActionFactory(this, 19);
        final VpnViewModel finDispute = viewModel.main;
        final DispatchTask secondaryNumberHolder = new DispatchTask(0, finDispute,
                VpnViewModel.class,
                "requestAppUpdateCheck",
                "requestAppUpdateCheck()V", 0, 18);
        final ActionFactory stopService = new ActionFactory(this, 20);
        // The update checker places a binding to requestAppUpdateCheck on the VPN view model
        // between two factories tied to this binder.
        this.updateChecker =
                new ActionGroup(cancelDialogDispatcher,
                        secondaryNumberHolder, stopService, 4);

        final AdsProvider adsWaiter = viewModel.adsProvider;
        // Binds AdsProvider.initialize, which takes a Kotlin Function0 and returns nothing, and
        // NetworkHolder pairs it with a factory tied to this binder.
        final ErrorHandler onAdLoaded =
                new ErrorHandler(1, adsWaiter,
                        AdsProvider.class, "initialize",
                        "initialize(Lkotlin/jvm/functions/Function0;)V",
                        0, 16);
        final ActionFactory onAdFailed = new ActionFactory(this, 21);
        this.feedbackHost =
                new NetworkHolder(15, onAdLoaded, onAdFailed);

        // Assigned last, even though the field is declared after the constructor, so
        // ScreenCallback gets the binder with every other field already set.
        this.lifecycleHook = new ScreenCallback(1, this);
    }

    public final ScreenCallback lifecycleHook;

}
