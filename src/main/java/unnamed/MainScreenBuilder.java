/*
 * Keeps ten untyped public fields that are read in one of two roles: as the properties of a
 * transport event put together by build, or as the activity, inflater, container, view models and
 * dependencies that showScreen uses to display the main screen. In the event role, addMetadata
 * fills the metadata map and build checks five required properties before creating a
 * TransportEvent. In the screen role, showScreen picks a web view layout or a native layout and
 * tears down the screen it stored last time. It then registers named functions for page scripts,
 * binds views and observers to a new lifecycle owner, and stores the new screen back into
 * secondBytesOrScreen so the next call can tell whether anything must be rebuilt. Every read casts
 * a field to the type its role expects, so callers must fill the fields for one role only.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.quatanix.presentation.ui.MainActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import vpn.mz.app.br.R;

/**
 * The fields are public and unchecked, so each method relies on the caller having set the fields
 * it needs first. For example, showScreen dereferences the activity, the dependency bundle and the
 * inflater with no null check.
 */
public final class MainScreenBuilder {
    // Each field serves both the transport event builder and the main screen setup.
    public Object transportNameOrActivity;
    /**
     * As a String it is the optional extra name, passed to TransportEvent with no null check. As a
     * LayoutInflater it inflates whichever layout showScreen selects, always with a null parent.
     */
    public Object extraNameOrInflater;
    /**
     * As an Integer it is the optional event code. In screen mode it is the activity behind the
     * new ScreenLifecycleOwner, read separately from transportNameOrActivity, which supplies the
     * package manager and the activity handed to individual functions.
     */
    public Object codeOrHostActivity;
    /**
     * Declared Serializable, but cast to Integer in build, where it is the optional extra code,
     * and to ScreenContainer in showScreen, where it receives the new root view.
     */
    public Serializable extraCodeOrContainer;
    /**
     * The required encoded payload for build. In showScreen it is the ScreenFactory bundle that
     * supplies the config repository, hot spot controller, action dispatcher, network source,
     * notifier, optional diagnostic reporter, optional safe mode state and layout settings.
     */
    public Object payloadOrDependencies;
    /**
     * The required event time in milliseconds. In screen mode it is the EventBus that SystemBridge
     * wraps for the system function group.
     */
    public Object eventMillisOrSystemActions;
    /**
     * The required uptime in milliseconds. In screen mode it is the VpnViewModel behind vpnBridge,
     * the button actions, the presenter and both web view setups.
     */
    public Object uptimeMillisOrMainViewModel;
    /**
     * The required metadata map, and the only map addMetadata writes to. In screen mode it is the
     * SessionController behind configBridge, the config container click and the selected config
     * and config list observers.
     */
    public Object metadataOrConfigViewModel;
    /**
     * The optional first byte array of the event. In screen mode it is the CredentialsViewModel
     * whose setters receive typed text and whose username, password and uuid values are observed.
     */
    public Object firstBytesOrCredentials;
    /**
     * The optional second byte array of the event. In screen mode it is the ScreenHolder shown
     * last: showScreen reads it at the start to decide whether to skip or tear down, and replaces
     * it at the end.
     */
    public Object secondBytesOrScreen;

    /**
     * Adds one entry to the map that build later passes on as autoMetadata, so the map must be
     * assigned before the first call. A repeated key replaces the earlier value, as HashMap.put
     * does. When the map is null, nothing is added and the error names the same property that
     * build would list as missing.
     */
    public void addMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.metadataOrConfigViewModel;
        if (metadata != null) {
            metadata.put(key, value);
        } else {
            ErrorThrower.error("Property \"autoMetadata\" has not been set");
        }
    }

    /**
     * Collects the name of every missing required property before reporting, so one failure names
     * all of them instead of only the first. Only transportName, encodedPayload, eventMillis,
     * uptimeMillis and autoMetadata are required. The code, extra code, extra name and both byte
     * arrays may stay null and are passed through unchanged.
     */
    public TransportEvent build() {
        String missing;
        // Each name gets a leading space so the list reads correctly after the message prefix. For
        // example, with only transportName and eventMillis unset, missing ends up as "
        // transportName eventMillis".
        if (((String) this.transportNameOrActivity) == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if (((EncodedPayload) this.payloadOrDependencies) == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (((Long) this.eventMillisOrSystemActions) == null) {
            missing = missing.concat(" eventMillis");
        }
        if (((Long) this.uptimeMillisOrMainViewModel) == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if (((HashMap) this.metadataOrConfigViewModel) == null) {
            missing = missing.concat(" autoMetadata");
        }
        // An empty string means all five checks passed. Only then is the event built, with each
        // stored object cast to its event type. The casts assume the fields were filled in the
        // event role.
        if (missing.isEmpty()) {
            return new TransportEvent((String) this.transportNameOrActivity, (Integer) this.codeOrHostActivity, (EncodedPayload) this.payloadOrDependencies, (Long) this.eventMillisOrSystemActions, (Long) this.uptimeMillisOrMainViewModel, (HashMap) this.metadataOrConfigViewModel, (Integer) this.extraCodeOrContainer, (String) this.extraNameOrInflater, (byte[]) this.firstBytesOrCredentials, (byte[]) this.secondBytesOrScreen);
        }
        // Example message: "Missing required properties: transportName eventMillis". The null
        // return is reached only if ErrorThrower.error returns normally, so a caller cannot rely
        // on a non-null result on this path.
        ErrorThrower.error("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Makes sure a screen of the requested kind is displayed, reusing the stored one when it
     * already matches. The steps run in order: choose the mode, return early or tear down the old
     * screen, build two maps of named functions for page scripts, inflate and bind the layout,
     * then store and show the result and wire the visibility toggles. A missing view stops the
     * call before anything new is stored or shown.
     */
    public void showScreen(boolean preferWebView) {
        // 2 shows the web view layout, 1 the native layout
        int mode;
        ScreenFactory dependencies = (ScreenFactory) this.payloadOrDependencies;
        MainActivity activity = (MainActivity) this.transportNameOrActivity;
        // The web view layout is chosen only when the caller asks for it and the package manager
        // reports the web view system feature. For example, preferWebView true on a device without
        // that feature still gives mode 1, the native layout.
        boolean hasSystemFeature = activity.getPackageManager().hasSystemFeature("android.software.webview");
        if (preferWebView && hasSystemFeature) {
            mode = 2;
        } else {
            mode = 1;
        }
        ScreenHolder currentScreen = (ScreenHolder) this.secondBytesOrScreen;
        // Nothing is rebuilt when the stored holder already has the binding for the chosen mode. A
        // web holder has webBinding set and a native holder has mainBinding set, because each
        // branch below leaves the other null. Two calls with the same argument therefore inflate
        // only once.
        if (currentScreen != null && (mode == 2 ? currentScreen.webBinding != null : currentScreen.mainBinding != null)) {
            return;
        }
        // A stored holder of the other kind is first handed to dispose and then has its destroy
        // action called. Both happen before anything for the new screen is created.
        if (currentScreen != null) {
            currentScreen.dispose(new ScreenDisposer(20, currentScreen));
            currentScreen.destroyAction.call();
        }
        // Every lifecycle observer, start and resume hook, value observer and web view set up
        // below is tied to this new owner. The stored holder keeps a reference to this owner's
        // destroy method, so each owner belongs to exactly one shown screen.
        ScreenLifecycleOwner lifecycleOwner = new ScreenLifecycleOwner((MainActivity) this.codeOrHostActivity);
        LayoutInflater inflater = (LayoutInflater) this.extraNameOrInflater;
        // The Pair arrays are sized exactly to the entries written below: 8 system, 22 VPN and 22
        // config. Adding a function to a group means enlarging its array as well, because mapOf
        // reads every slot.
        Pair[] systemEntries = new Pair[8];
        EventBus systemActions = (EventBus) this.eventMillisOrSystemActions;
        Pair[] vpnEntries = new Pair[22];
        VpnViewModel mainViewModel = (VpnViewModel) this.uptimeMillisOrMainViewModel;
        Pair[] configEntries = new Pair[22];
        SessionController configViewModel = (SessionController) this.metadataOrConfigViewModel;
        CredentialsViewModel credentialsViewModel = (CredentialsViewModel) this.firstBytesOrCredentials;
        ConfigRepository configRepository = dependencies.configRepository;
        // Each bridge wraps one source so that a whole group of functions shares it. configBridge
        // pairs the session controller with the config repository. The credentials, VPN and system
        // groups each get their own wrapper.
        DiagnosticRepository configBridge = new DiagnosticRepository(configViewModel, configRepository);
        CredentialsBridge credentialsBridge = new CredentialsBridge(28, credentialsViewModel);
        ViewModelHolder vpnBridge = new ViewModelHolder(mainViewModel);
        SystemBridge systemBridge = new SystemBridge(4, systemActions);
        // The groups are merged into one builder through putAll, which replaces an existing key,
        // so a name reused in a later group would take over the earlier function. The names shown
        // are all distinct, giving 22 + 22 + 8 + 1 = 53 app functions.
        Map registry = MapsKt.createMapBuilder();
        // Config functions at indices 0 to 17 all use configBridge. The key copy and config import
        // functions also receive the activity.
        configEntries[0] = new Pair("DtSetConfig", new SetConfigFunction(configBridge));
        configEntries[1] = new Pair("DtGetConfigs", new GetConfigsFunction(configBridge));
        configEntries[2] = new Pair("DtGetCategories", new GetCategoriesFunction(configBridge));
        configEntries[3] = new Pair("DtGetSelectedCategory", new GetSelectedCategoryFunction(configBridge));
        configEntries[4] = new Pair("DtGetSelectedCategoryId", new GetSelectedCategoryIdFunction(configBridge));
        configEntries[5] = new Pair("DtGetConfigsByCategory", new GetConfigsByCategoryFunction(configBridge));
        configEntries[6] = new Pair("DtGetSelectedConfig", new GetSelectedConfigFunction(configBridge));
        configEntries[7] = new Pair("DtGetSelectedConfigId", new SelectionBridge(configBridge));
        configEntries[8] = new Pair("DtGetConfigCount", new GetConfigCountFunction(configBridge));
        configEntries[9] = new Pair("DtGetDefaultConfig", new GetDefaultConfigFunction(configBridge));
        configEntries[10] = new Pair("DtExecuteDialogConfig", new DialogHostBridge(configBridge));
        configEntries[11] = new Pair("DtGetLocalConfigVersion", new GetLocalConfigVersionFunction(configBridge));
        configEntries[12] = new Pair("DtEndpointCount", new EndpointCountFunction(configBridge));
        configEntries[13] = new Pair("DtGetImportPublicKey", new GetImportPublicKeyFunction(configBridge));
        configEntries[14] = new Pair("DtCopyImportPublicKey", new CopyImportPublicKeyFunction(activity, configBridge));
        configEntries[15] = new Pair("DtImportConfig", new ImportConfigFunction(activity, configBridge));
        configEntries[16] = new Pair("DtHasPendingConfigImport", new HasPendingConfigImportFunction(configBridge));
        configEntries[17] = new Pair("DtGetPendingConfigImportDetails", new GetPendingConfigImportDetailsFunction(configBridge));
        // The last four config slots hold credential functions backed by credentialsBridge rather
        // than configBridge, so the config array mixes two sources.
        configEntries[18] = new Pair("DtUsername", new UsernameFunction(credentialsBridge));
        configEntries[19] = new Pair("DtPassword", new PasswordFunction(credentialsBridge));
        configEntries[20] = new Pair("DtUuid", new UuidFunction(credentialsBridge));
        configEntries[21] = new Pair("DtGetUser", new GetUserFunction(credentialsBridge));
        registry.putAll(MapsKt.mapOf(configEntries));
        // The VPN functions share vpnBridge, except DtIsAdsEnabled, whose JsFlagBridge is built
        // with no argument.
        vpnEntries[0] = new Pair("DtExecuteVpnStop", new ExecuteVpnStopFunction(vpnBridge));
        vpnEntries[1] = new Pair("DtGetLogs", new GetLogsFunction(vpnBridge));
        vpnEntries[2] = new Pair("DtClearLogs", new ClearLogsFunction(vpnBridge));
        vpnEntries[3] = new Pair("DtExecuteVpnStart", new ExecuteVpnStartFunction(vpnBridge));
        vpnEntries[4] = new Pair("DtGetVpnState", new GetVpnStateFunction(vpnBridge));
        vpnEntries[5] = new Pair("DtIsVpnRunning", new IsVpnRunningFunction(vpnBridge));
        vpnEntries[6] = new Pair("DtStartAppUpdate", new UpdateBridge(vpnBridge));
        vpnEntries[7] = new Pair("DtStartCheckUser", new StartCheckUserFunction(vpnBridge));
        vpnEntries[8] = new Pair("DtShowLoggerDialog", new LoggerDialogBridge(vpnBridge));
        vpnEntries[9] = new Pair("DtGetLocalIP", new GetLocalIpFunction(vpnBridge));
        vpnEntries[10] = new Pair("DtAirplaneActivate", new AirplaneActivateFunction(vpnBridge));
        vpnEntries[11] = new Pair("DtAirplaneDeactivate", new AirplaneDeactivateFunction(vpnBridge));
        vpnEntries[12] = new Pair("DtAirplaneState", new AirplaneStateFunction(vpnBridge));
        vpnEntries[13] = new Pair("DtAppIsCurrentAssistant", new AppIsCurrentAssistantFunction(vpnBridge));
        vpnEntries[14] = new Pair("DtShowMenuDialog", new ShowMenuDialogFunction(vpnBridge));
        vpnEntries[15] = new Pair("DtShowDialogAdsRewarded", new ShowDialogAdsRewardedFunction(vpnBridge));
        vpnEntries[16] = new Pair("DtIsAdsEnabled", new JsFlagBridge());
        vpnEntries[17] = new Pair("DtGetRemainingConnectionTime", new GetRemainingConnectionTimeFunction(vpnBridge));
        vpnEntries[18] = new Pair("DtGetRemainingConnectionTimerText", new SessionInfoBridge(vpnBridge));
        vpnEntries[19] = new Pair("DtGetLastVpnError", new GetLastVpnErrorFunction(vpnBridge));
        vpnEntries[20] = new Pair("DtGetNetworkName", new GetNetworkNameFunction(vpnBridge));
        vpnEntries[21] = new Pair("DtGetPingResult", new GetPingResultFunction(vpnBridge));
        registry.putAll(MapsKt.mapOf(vpnEntries));
        // The system functions share systemBridge, except DtGetAppConfig, which is built from
        // StorageBridge with no argument.
        systemEntries[0] = new Pair("DtCleanApp", new CleanAppFunction(systemBridge));
        systemEntries[1] = new Pair("DtGoToVoiceInputSettings", new GoToVoiceInputSettingsFunction(systemBridge));
        systemEntries[2] = new Pair("DtGetAppConfig", new StorageBridge());
        systemEntries[3] = new Pair("DtIgnoreBatteryOptimizations", new IgnoreBatteryOptimizationsFunction(systemBridge));
        systemEntries[4] = new Pair("DtStartApnActivity", new StartApnActivityFunction(systemBridge));
        systemEntries[5] = new Pair("DtStartNetworkActivity", new StartNetworkActivityFunction(systemBridge));
        systemEntries[6] = new Pair("DtStartWebViewActivity", new StartWebViewActivityFunction(systemBridge));
        systemEntries[7] = new Pair("DtStartRadioInfoActivity", new StartRadioInfoActivityFunction(systemBridge));
        registry.putAll(MapsKt.mapOf(systemEntries));
        // DtTranslateText belongs to no group and takes no dependency, so it is added on its own
        // as a single-entry map.
        registry.putAll(Collections.singletonMap("DtTranslateText", new TranslateTextFunction()));
        // Building the map returns a read-only map. The same appFunctions instance is passed to
        // whichever web view is configured below, in both modes.
        Map appFunctions = MapsKt.build(registry);
        // These dependencies feed the device and activity functions. diagnosticReporter and
        // safeModeState may be null, which removes only the functions that need them.
        HotSpotController hotSpotController = dependencies.hotSpotController;
        ActionDispatcher actionDispatcher = dependencies.actionDispatcher;
        NetworkInfo networkDataSource = dependencies.networkDataSource;
        NotificationHelper notifier = dependencies.notifier;
        CrashReportBuilder diagnosticReporter = dependencies.diagnosticReporter;
        SafeModeState safeModeState = dependencies.safeModeState;
        // Device functions go into a second map, kept apart from appFunctions, and the two maps
        // are passed as separate arguments to configureWebView.
        Map deviceRegistry = MapsKt.createMapBuilder();
        Pair[] deviceEntries = new Pair[6];
        // Four of these six functions take no dependency. The hot spot status function uses the
        // hot spot controller, and DtActionHandler uses the action dispatcher.
        deviceEntries[0] = new Pair("DtGetDeviceID", new GetDeviceIdFunction());
        deviceEntries[1] = new Pair("DtGetStatusHotSpotService", new GetStatusHotSpotServiceFunction(hotSpotController));
        deviceEntries[2] = new Pair("DtGetNetworkDownloadBytes", new GetNetworkDownloadBytesFunction());
        deviceEntries[3] = new Pair("DtGetNetworkUploadBytes", new TrafficStatsBridge());
        deviceEntries[4] = new Pair("DtActionHandler", new ActionHandlerFunction(actionDispatcher));
        deviceEntries[5] = new Pair("DtCloseApp", new CloseAppFunction());
        deviceRegistry.putAll(MapsKt.mapOf(deviceEntries));
        // Activity functions are collected in their own builder and then merged into
        // deviceRegistry. deviceFunctions therefore holds 6 + 14 = 20 entries when both optional
        // dependencies are null, and 23 when both are present.
        Map activityRegistry = MapsKt.createMapBuilder();
        activityRegistry.put("DtSendNotification", new SendNotificationFunction(notifier));
        activityRegistry.put("DtGetNetworkData", new NetworkInfoBridge(networkDataSource));
        activityRegistry.put("DtGetStatusBarHeight", new GetStatusBarHeightFunction(activity));
        activityRegistry.put("DtGetNavigationBarHeight", new GetNavigationBarHeightFunction(activity));
        activityRegistry.put("DtOpenExternalUrl", new OpenExternalUrlFunction(activity));
        // Starting the hot spot service needs both the activity and the controller, while stopping
        // it needs only the controller.
        activityRegistry.put("DtStartHotSpotService", new StartHotSpotServiceFunction(activity, hotSpotController));
        activityRegistry.put("DtStopHotSpotService", new StopHotSpotServiceFunction(hotSpotController));
        activityRegistry.put("DtAppVersion", new AppVersionFunction(activity));
        activityRegistry.put("DtCopyToClipboard", new CopyToClipboardFunction(activity));
        activityRegistry.put("DtGetClipboardText", new GetClipboardTextFunction(activity));
        activityRegistry.put("DtShowToast", new ShowToastFunction(activity));
        activityRegistry.put("DtVibrate", new VibrationBridge(activity));
        activityRegistry.put("DtIsDarkMode", new DarkModeBridge(activity));
        activityRegistry.put("DtGetAppColors", new ThemeColorsBridge());
        // Both diagnostic functions depend on the same reporter. When it is null, their names are
        // left out of the map entirely rather than mapped to a placeholder.
        if (diagnosticReporter != null) {
            activityRegistry.put("DtGetDiagnosticReport", new JsBridge(diagnosticReporter));
        }
        if (diagnosticReporter != null) {
            activityRegistry.put("DtCopyDiagnosticReport", new CopyDiagnosticReportFunction(activity, diagnosticReporter));
        }
        // DtIsSafeMode is registered only when safe mode state is supplied, independently of the
        // diagnostic entries.
        if (safeModeState != null) {
            activityRegistry.put("DtIsSafeMode", new IsSafeModeFunction(safeModeState));
        }
        // putAll would let an activity function replace a device function with the same name, but
        // none of the names shown overlap.
        deviceRegistry.putAll(MapsKt.build(activityRegistry));
        Map deviceFunctions = MapsKt.build(deviceRegistry);
        ScreenHolder screen;
        // Web mode. The layout root itself is cast to WebView, so that layout's root element must
        // be a WebView. It is inflated without a parent and reaches the screen only later, through
        // the container.
        if (mode == 2) {
            View webRoot = inflater.inflate(R.layout.layout_webview, null, false);
            // A null root is reported and the call returns before the new screen is stored or
            // shown. The field keeps its previous holder, which was already handed to dispose
            // above if one existed.
            if (webRoot == null) {
                ErrorThrower.reportMissingView("rootView");
                return;
            }
            WebView webViewInflate = (WebView) webRoot;
            // The same WebView is passed twice, as both the binding's root and its web view.
            NetworkHolder webBinding = new NetworkHolder(12, webViewInflate, webViewInflate);
            // The page gets both function maps, both view models and the new lifecycle owner,
            // together with a WebPageClient.
            Checks.configureWebView(webViewInflate, lifecycleOwner, new WebPageClient(6), mainViewModel, configViewModel, appFunctions, deviceFunctions);
            // mainBinding is left null here. That is what lets the check at the top recognise a
            // web screen, and what makes the toggle wiring at the end skip this holder.
            screen = new ScreenHolder(webViewInflate, null, webBinding, 26);
        } else {
            // Native mode. Each child view is looked up by id, and the labelled block gives the
            // single success path a way to break out past the shared error report at its end.
            View viewInflate = inflater.inflate(R.layout.activity_main, null, false);
            mainLayout:
            {
                // The ad banner, ad progress, ad texts, reward button and ad timer card are looked
                // up with no null check. The layout may leave them out, and the binding then
                // receives null for them.
                FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(viewInflate, R.id.adBannerContainer);
                ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(viewInflate, R.id.adsProgress);
                TextView textView = (TextView) ViewLookup.findChildViewById(viewInflate, R.id.adsRemainingText);
                LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(viewInflate, R.id.adsRewardButton);
                CardView cardView = (CardView) ViewLookup.findChildViewById(viewInflate, R.id.adsTimerCard);
                TextView textView2 = (TextView) ViewLookup.findChildViewById(viewInflate, R.id.adsTimerText);
                // missingId always holds the id of the required lookup in progress. When any
                // required lookup returns null, control falls to the end of the block, which
                // reports that id's resource name. For example, if backgroundImageView is absent,
                // missingId is R.id.backgroundImageView when the nested ifs are left.
                int missingId = R.id.appLogoImage;
                ImageView imageView = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.appLogoImage);
                if (imageView != null) {
                    missingId = R.id.backgroundImageView;
                    ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.backgroundImageView);
                    if (imageView2 != null) {
                        missingId = R.id.cardArea;
                        // cardArea and container must exist, but their views are not kept. They
                        // are checked only so that a layout without them fails here.
                        if ((LinearLayout) ViewLookup.findChildViewById(viewInflate, R.id.cardArea) != null) {
                            missingId = R.id.connectionCard;
                            CardView cardView2 = (CardView) ViewLookup.findChildViewById(viewInflate, R.id.connectionCard);
                            if (cardView2 != null) {
                                missingId = R.id.container;
                                if ((LinearLayout) ViewLookup.findChildViewById(viewInflate, R.id.container) != null) {
                                    // The endpoint count, local IP and ping cards are optional
                                    // like the ad views. missingId is therefore set to the
                                    // required text view that follows each one, not to the card.
                                    CardView cardView3 = (CardView) ViewLookup.findChildViewById(viewInflate, R.id.endpointCountCard);
                                    missingId = R.id.endpointCountText;
                                    TextView textView3 = (TextView) ViewLookup.findChildViewById(viewInflate, R.id.endpointCountText);
                                    if (textView3 != null) {
                                        CardView cardView4 = (CardView) ViewLookup.findChildViewById(viewInflate, R.id.localIpCard);
                                        missingId = R.id.localIpText;
                                        TextView textView4 = (TextView) ViewLookup.findChildViewById(viewInflate, R.id.localIpText);
                                        if (textView4 != null) {
                                            missingId = R.id.mainActions;
                                            // mainActions is required, and its buttons are then
                                            // searched inside it rather than in the root.
                                            View actionsView = ViewLookup.findChildViewById(viewInflate, R.id.mainActions);
                                            if (actionsView != null) {
                                                // actionId plays the role of missingId for the
                                                // nested group. Each nested check reports the
                                                // resource name through the actions view and returns
                                                // on its own, instead of falling to the shared
                                                // report.
                                                int actionId = R.id.logActionButton;
                                                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewLookup.findChildViewById(actionsView, R.id.logActionButton);
                                                if (appCompatImageButton == null) {
                                                    ErrorThrower.reportMissingView("Missing required view with ID: ".concat(actionsView.getResources().getResourceName(actionId)));
                                                    return;
                                                }
                                                actionId = R.id.menuActionButton;
                                                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewLookup.findChildViewById(actionsView, R.id.menuActionButton);
                                                if (appCompatImageButton2 == null) {
                                                    ErrorThrower.reportMissingView("Missing required view with ID: ".concat(actionsView.getResources().getResourceName(actionId)));
                                                    return;
                                                }
                                                actionId = R.id.pageActionButton;
                                                AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewLookup.findChildViewById(actionsView, R.id.pageActionButton);
                                                if (appCompatImageButton3 == null) {
                                                    ErrorThrower.reportMissingView("Missing required view with ID: ".concat(actionsView.getResources().getResourceName(actionId)));
                                                    return;
                                                }
                                                actionId = R.id.updateActionButton;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewLookup.findChildViewById(actionsView, R.id.updateActionButton);
                                                if (linearLayout4 == null) {
                                                    ErrorThrower.reportMissingView("Missing required view with ID: ".concat(actionsView.getResources().getResourceName(actionId)));
                                                    return;
                                                }
                                                actionId = R.id.updateActionIcon;
                                                ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(actionsView, R.id.updateActionIcon);
                                                if (imageView3 == null) {
                                                    ErrorThrower.reportMissingView("Missing required view with ID: ".concat(actionsView.getResources().getResourceName(actionId)));
                                                    return;
                                                }
                                                actionId = R.id.vpnToggleButton;
                                                AppCompatButton appCompatButton = (AppCompatButton) ViewLookup.findChildViewById(actionsView, R.id.vpnToggleButton);
                                                if (appCompatButton == null) {
                                                    ErrorThrower.reportMissingView("Missing required view with ID: ".concat(actionsView.getResources().getResourceName(actionId)));
                                                    return;
                                                }
                                                // The actions view is cast to LinearLayout here, so
                                                // mainActions must be a LinearLayout in the layout.
                                                MainActionsBinding actionsBinding = new MainActionsBinding((LinearLayout) actionsView, appCompatImageButton, appCompatImageButton2, appCompatImageButton3, linearLayout4, imageView3, appCompatButton);
                                                missingId = R.id.passwordFieldIcon;
                                                ImageView imageView4 = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.passwordFieldIcon);
                                                if (imageView4 != null) {
                                                    missingId = R.id.passwordInput;
                                                    EditText editText = (EditText) ViewLookup.findChildViewById(viewInflate, R.id.passwordInput);
                                                    if (editText != null) {
                                                        missingId = R.id.passwordInputContainer;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewLookup.findChildViewById(viewInflate, R.id.passwordInputContainer);
                                                        if (linearLayout5 != null) {
                                                            missingId = R.id.passwordVisibilityToggle;
                                                            ImageView imageView5 = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.passwordVisibilityToggle);
                                                            if (imageView5 != null) {
                                                                CardView cardView5 = (CardView) ViewLookup.findChildViewById(viewInflate, R.id.pingCard);
                                                                missingId = R.id.pingText;
                                                                TextView textView5 = (TextView) ViewLookup.findChildViewById(viewInflate, R.id.pingText);
                                                                if (textView5 != null) {
                                                                    missingId = R.id.selectedConfigChevronIcon;
                                                                    ImageView imageView6 = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.selectedConfigChevronIcon);
                                                                    if (imageView6 != null) {
                                                                        missingId = R.id.selectedConfigContainer;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewLookup.findChildViewById(viewInflate, R.id.selectedConfigContainer);
                                                                        if (linearLayout6 != null) {
                                                                            missingId = R.id.selectedConfigIcon;
                                                                            ImageView imageView7 = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.selectedConfigIcon);
                                                                            if (imageView7 != null) {
                                                                                missingId = R.id.selectedConfigModeText;
                                                                                TextView textView6 = (TextView) ViewLookup.findChildViewById(viewInflate, R.id.selectedConfigModeText);
                                                                                if (textView6 != null) {
                                                                                    missingId = R.id.selectedConfigNameText;
                                                                                    TextView textView7 = (TextView) ViewLookup.findChildViewById(viewInflate, R.id.selectedConfigNameText);
                                                                                    if (textView7 != null) {
                                                                                        missingId = R.id.supportWebView;
                                                                                        // supportWebView is required because, further down,
                                                                                        // it is given the same function maps as the full web
                                                                                        // layout.
                                                                                        WebView webView = (WebView) ViewLookup.findChildViewById(viewInflate, R.id.supportWebView);
                                                                                        if (webView != null) {
                                                                                            missingId = R.id.usernameFieldIcon;
                                                                                            ImageView imageView8 = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.usernameFieldIcon);
                                                                                            if (imageView8 != null) {
                                                                                                missingId = R.id.usernameInput;
                                                                                                EditText editText2 = (EditText) ViewLookup.findChildViewById(viewInflate, R.id.usernameInput);
                                                                                                if (editText2 != null) {
                                                                                                    missingId = R.id.usernameInputContainer;
                                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewLookup.findChildViewById(viewInflate, R.id.usernameInputContainer);
                                                                                                    if (linearLayout7 != null) {
                                                                                                        missingId = R.id.uuidFieldIcon;
                                                                                                        ImageView imageView9 = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.uuidFieldIcon);
                                                                                                        if (imageView9 != null) {
                                                                                                            missingId = R.id.uuidInput;
                                                                                                            EditText editText3 = (EditText) ViewLookup.findChildViewById(viewInflate, R.id.uuidInput);
                                                                                                            if (editText3 != null) {
                                                                                                                missingId = R.id.uuidInputContainer;
                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewLookup.findChildViewById(viewInflate, R.id.uuidInputContainer);
                                                                                                                if (linearLayout8 != null) {
                                                                                                                    missingId = R.id.uuidVisibilityToggle;
                                                                                                                    ImageView imageView10 = (ImageView) ViewLookup.findChildViewById(viewInflate, R.id.uuidVisibilityToggle);
                                                                                                                    if (imageView10 != null) {
                                                                                                                        missingId = R.id.vpnStatusCard;
                                                                                                                        CardView cardView6 = (CardView) ViewLookup.findChildViewById(viewInflate, R.id.vpnStatusCard);
                                                                                                                        if (cardView6 != null) {
                                                                                                                            missingId = R.id.vpnStatusText;
                                                                                                                            TextView textView8 = (TextView) ViewLookup.findChildViewById(viewInflate, R.id.vpnStatusText);
                                                                                                                            if (textView8 != null) {
                                                                                                                                // Reaching this point means every required view was
                                                                                                                                // found. The root is cast to FrameLayout, so the
                                                                                                                                // layout root must be one.
                                                                                                                                ActivityMainBinding binding = new ActivityMainBinding((FrameLayout) viewInflate, frameLayout, progressBar, textView, linearLayout, cardView, textView2, imageView, imageView2, cardView2, cardView3, textView3, cardView4, textView4, actionsBinding, imageView4, editText, linearLayout5, imageView5, cardView5, textView5, imageView6, linearLayout6, imageView7, textView6, textView7, webView, imageView8, editText2, linearLayout7, imageView9, editText3, linearLayout8, imageView10, cardView6, textView8);
                                                                                                                                // Layout settings are read from the dependencies
                                                                                                                                // only on this native path, and their value is
                                                                                                                                // handed to the presenter.
                                                                                                                                LayoutSettings layoutSettings = dependencies.layoutSettings;
                                                                                                                                VpnUiState vpnUiState = mainViewModel.vpnUiState;
                                                                                                                                MainScreenViews screenViews = new MainScreenViews(binding);
                                                                                                                                // A click on the selected config container goes to
                                                                                                                                // the session controller. The VPN toggle and the
                                                                                                                                // four action buttons go to the VPN view model, and
                                                                                                                                // each DispatchTask names the VpnViewModel method it
                                                                                                                                // invokes.
                                                                                                                                ViewListeners.setClickAction(screenViews.selectedConfigContainer, new ConfigAction(configViewModel, 1));
                                                                                                                                ViewListeners.setClickAction(screenViews.vpnToggleButton, new MainAction(mainViewModel, 0));
                                                                                                                                ViewListeners.setClickAction(screenViews.updateActionButton, new DispatchTask(0, mainViewModel, VpnViewModel.class, "requestAppUpdateCheck", "requestAppUpdateCheck()V", 0, 25));
                                                                                                                                ViewListeners.setClickAction(screenViews.logActionButton, new DispatchTask(0, mainViewModel, VpnViewModel.class, "openLoggerDialog", "openLoggerDialog()V", 0, 26));
                                                                                                                                ViewListeners.setClickAction(screenViews.pageActionButton, new DispatchTask(0, mainViewModel, VpnViewModel.class, "openConfiguredPage", "openConfiguredPage()V", 0, 27));
                                                                                                                                ViewListeners.setClickAction(screenViews.menuActionButton, new DispatchTask(0, mainViewModel, VpnViewModel.class, "openMenuDialog", "openMenuDialog()V", 0, 28));
                                                                                                                                // The rewarded ad action is always built, but it is
                                                                                                                                // attached only when the optional reward button
                                                                                                                                // exists in the layout.
                                                                                                                                DispatchTask rewardedAdAction = new DispatchTask(0, mainViewModel, VpnViewModel.class, "openRewardedAdDialog", "openRewardedAdDialog()V", 0, 29);
                                                                                                                                LinearLayout linearLayout9 = screenViews.adsRewardButton;
                                                                                                                                if (linearLayout9 != null) {
                                                                                                                                    ViewListeners.setClickAction(linearLayout9, rewardedAdAction);
                                                                                                                                }
                                                                                                                                // Text typed into each credential field is forwarded
                                                                                                                                // to the matching CredentialsViewModel setter, while
                                                                                                                                // the username, password and uuid observers below
                                                                                                                                // carry the view model's values the other way.
                                                                                                                                ViewListeners.bindTextChanges(new SetterReference(1, credentialsViewModel, CredentialsViewModel.class, "setUsername", "setUsername(Ljava/lang/String;)V", 0, 6), screenViews.usernameInput);
                                                                                                                                ViewListeners.bindTextChanges(new SetterReference(1, credentialsViewModel, CredentialsViewModel.class, "setPassword", "setPassword(Ljava/lang/String;)V", 0, 7), screenViews.passwordInput);
                                                                                                                                ViewListeners.bindTextChanges(new SetterReference(1, credentialsViewModel, CredentialsViewModel.class, "setUuid", "setUuid(Ljava/lang/String;)V", 0, 8), screenViews.uuidInput);
                                                                                                                                // LinkMovementMethod makes links inside these text
                                                                                                                                // views respond to taps. Without it, link spans are
                                                                                                                                // drawn but do nothing.
                                                                                                                                Iterator it = screenViews.linkTextViews.iterator();
                                                                                                                                while (it.hasNext()) {
                                                                                                                                    ((TextView) it.next()).setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                                                }
                                                                                                                                // Each styled view has ViewStyler.applyStyle applied
                                                                                                                                // once, in list order, before the presenter is
                                                                                                                                // created.
                                                                                                                                ListIterator listIterator = screenViews.styledViews.listIterator(0);
                                                                                                                                while (true) {
                                                                                                                                    ListIterator viewIterator = listIterator;
                                                                                                                                    if (!viewIterator.hasNext()) {
                                                                                                                                        break;
                                                                                                                                    } else {
                                                                                                                                        View view = (View) viewIterator.next();
                                                                                                                                        ViewStyler.applyStyle(view);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                // The presenter is created after all listeners and
                                                                                                                                // styles are in place. Its lifecycle observer is
                                                                                                                                // registered on the new owner, so it is bound to the
                                                                                                                                // same owner whose destroy method the stored holder
                                                                                                                                // keeps.
                                                                                                                                MainScreenPresenter presenter = new MainScreenPresenter(screenViews, lifecycleOwner, mainViewModel, configViewModel, credentialsViewModel, layoutSettings.value);
                                                                                                                                PresenterLifecycleObserver lifecycleObserver = presenter.lifecycleObserver;
                                                                                                                                lifecycleOwner.lifecycle.addObserver(lifecycleObserver);
                                                                                                                                kotlinx.coroutines.MainCoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getMain().getImmediate();
                                                                                                                                // The started and resumed hooks each trigger their
                                                                                                                                // own presenter update, in addition to the eight
                                                                                                                                // value observers below.
                                                                                                                                LifecycleHooks.onStarted(lifecycleOwner, new PresenterUpdate(presenter, 0));
                                                                                                                                kotlin.coroutines.EmptyCoroutineContext hookContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                                                                                                                                LifecycleHooks.onResumed(lifecycleOwner, new PresenterUpdate(presenter, 1));
                                                                                                                                // Each observed value is tied to the new lifecycle
                                                                                                                                // owner and routed through a separate
                                                                                                                                // PresenterUpdate variant. This covers the selected
                                                                                                                                // config, the config list, connection state, status
                                                                                                                                // text, error text and the three credential values.
                                                                                                                                configViewModel.selectedConfig.observe(lifecycleOwner, new ObserverAdapter(new PresenterUpdate(presenter, 2), 6));
                                                                                                                                configViewModel.configs.observe(lifecycleOwner, new ObserverAdapter(new PresenterUpdate(presenter, 3), 6));
                                                                                                                                vpnUiState.connectionState.observe(lifecycleOwner, new ObserverAdapter(new PresenterUpdate(presenter, 4), 6));
                                                                                                                                vpnUiState.statusText.observe(lifecycleOwner, new ObserverAdapter(new PresenterUpdate(presenter, 5), 6));
                                                                                                                                vpnUiState.errorText.observe(lifecycleOwner, new ObserverAdapter(new PresenterUpdate(presenter, 6), 6));
                                                                                                                                credentialsViewModel.username.observe(lifecycleOwner, new ObserverAdapter(new PresenterUpdate(presenter, 7), 6));
                                                                                                                                credentialsViewModel.password.observe(lifecycleOwner, new ObserverAdapter(new PresenterUpdate(presenter, 8), 6));
                                                                                                                                credentialsViewModel.uuid.observe(lifecycleOwner, new ObserverAdapter(new PresenterUpdate(presenter, 9), 6));
                                                                                                                                // The embedded support web view gets the same
                                                                                                                                // appFunctions and deviceFunctions as the full web
                                                                                                                                // layout, so page scripts see the same function
                                                                                                                                // names in both modes. Only the page client differs.
                                                                                                                                MainPageClient pageClient = new MainPageClient(20);
                                                                                                                                Checks.configureWebView(binding.supportWebView, lifecycleOwner, pageClient, mainViewModel, configViewModel, appFunctions, deviceFunctions);
                                                                                                                                // webBinding is left null here, the counterpart of
                                                                                                                                // the web branch, so the mode check at the top
                                                                                                                                // recognises a native screen.
                                                                                                                                screen = new ScreenHolder(binding.root, binding, null, 28);
                                                                                                                                // Breaking out of the label skips the missing-view
                                                                                                                                // report that follows the nested checks.
                                                                                                                                break mainLayout;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required lookup inside the block returns null, and missingId
                // names that view. Nothing is stored or shown, and the field keeps its previous
                // holder.
                ErrorThrower.reportMissingView("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                return;
            }
        }
        // The reference points at ScreenLifecycleOwner.destroy on this call's owner. Keeping it in
        // the stored holder ties the end of this owner to the holder it serves.
        DestroyReference destroyReference = new DestroyReference(0, lifecycleOwner, ScreenLifecycleOwner.class, "destroy", "destroy()V", 0, 0);
        View rootView;
        // The holder from either branch is rebuilt with the same root, bindings and options plus
        // the destroy reference. It becomes the stored screen before its root is handed to the
        // container.
        this.secondBytesOrScreen = new ScreenHolder(rootView = screen.rootView, screen.mainBinding, screen.webBinding, screen.options, destroyReference);
        ((ScreenContainer) this.extraCodeOrContainer).show(rootView);
        // Reads back the holder just stored. In web mode mainBinding is null, so the toggle wiring
        // below is skipped.
        ScreenHolder shownScreen = (ScreenHolder) this.secondBytesOrScreen;
        if (shownScreen != null) {
            ActivityMainBinding mainBinding = shownScreen.mainBinding;
            if (mainBinding != null) {
                // Each visibility toggle gets a listener that receives both its input field and
                // the toggle view. This wiring happens after the root is shown and applies to the
                // password and uuid fields only.
                EditText passwordInput = mainBinding.passwordInput;
                View passwordToggle = mainBinding.passwordVisibilityToggle;
                passwordToggle.setOnClickListener(new DialogClickListener(4, passwordInput, passwordToggle));
                EditText uuidInput = mainBinding.uuidInput;
                View uuidToggle = mainBinding.uuidVisibilityToggle;
                uuidToggle.setOnClickListener(new DialogClickListener(4, uuidInput, uuidToggle));
            }
        }
    }
}
