package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import com.quatanix.presentation.ui.MainActivity
import com.quatanix.presentation.ui.WebViewActivity
import java.util.concurrent.CopyOnWriteArraySet

/*
 * The parts of the main screen that ActionFactory's cases name on MainScreenBinder and on what it
 * holds.
 */

/** The screen shown now (a ScreenHolder), the builder's secondBytesOrScreen. */
val MainScreenBuilder.holder: Any? get() = secondBytesOrScreen

/** The native layout's binding of the screen, or null for the web layout. */
val ScreenHolder.profile: ActivityMainBinding? get() = mainBinding

/** The screen's root view. */
val ScreenHolder.decor: View get() = rootView

/** The native layout's root view. */
val ActivityMainBinding.rootView: View get() = root

/** Where the native layout's ad banner goes. */
val ActivityMainBinding.container: View get() = adBannerContainer

/** The connection's live state, the view model's settingsStore. */
val VpnViewModel.state: ConnectionStateHolder get() = settingsStore

/** The dashboard state (a MainDashboardState) that the banner shows. */
val ConnectionStateHolder.holder: androidx.lifecycle.MutableLiveData<Any?> get() = stateLabel

/** The view model's logs: [ScreenLogs.output] is the app's log. */
val VpnViewModel.logs: ScreenLogs get() = ScreenLogs(logger)

/** Where the main screen writes log lines. */
class ScreenLogs(@JvmField val output: Logger2)

/** Adds one line to the app's log. */
fun Logger2.log(text: String) {
    add(LogLine(text))
}

/*
 * The system pages that the settings menu opens (ActionFactory 17); a page that can't be opened
 * shows its failure text instead.
 */

fun ErrorToastPresenter.openVpnSettings() =
    showErrorIfAny(AppUtils.lblVpnActionFailed) { activity.startActivity(Intent(Settings.ACTION_VPN_SETTINGS)) }

fun ErrorToastPresenter.requestIgnoreBatteryOptimizations() =
    showErrorIfAny(AppUtils.lblIgnoreBatteryOptimizationFailed) {
        activity.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName)),
        )
    }

fun ErrorToastPresenter.openApnSettings() =
    showErrorIfAny(AppUtils.lblOpenApnSettingsFailed) { activity.startActivity(Intent(Settings.ACTION_APN_SETTINGS)) }

fun ErrorToastPresenter.openNetworkSettings() =
    showErrorIfAny(AppUtils.lblOpenNetworkSettingsFailed) { activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }

fun ErrorToastPresenter.openRadioInfo() =
    showErrorIfAny(AppUtils.lblOpenRadioInfoFailed) {
        activity.startActivity(Intent(Intent.ACTION_VIEW).setClassName("com.android.settings", "com.android.settings.RadioInfo"))
    }

/** Opens the in-app web view on its configured page. */
fun ErrorToastPresenter.openWebView() {
    activity.startActivity(Intent(activity, WebViewActivity::class.java))
}

/** Opens the configured page in the web view when one is set (DispatchTask kind 4). */
fun FeedbackDispatcher.openConfiguredPage(): Any? =
    DispatchTask(0, this, FeedbackDispatcher::class.java, "openConfiguredPage", "openConfiguredPage()V", 0, 4).invoke()

/*
 * The requests that the main screen posts on its app actions for whoever opens them.
 */

/** Asks for the VPN settings dialog. */
object OpenVpnSettingsDialog

/** Asks for the app config kept from the last download to be applied again. */
object LoadCachedAppConfig

fun EventBus.openVpnSettingsDialog() = post(OpenVpnSettingsDialog)

fun EventBus.loadCachedAppConfig() = post(LoadCachedAppConfig)

fun EventBus.openVoiceInputSettingsDialog() = post(SystemRequest.VOICE_INPUT_SETTINGS)

/*
 * The app-update check (ActionFactory 5): the dashboard shows that a check runs from beforeCheck
 * until checkListener is told that it ended (the check's end, a network change or a refresh).
 */

/** Shows the dashboard's update-check indicator. */
val NetworkChangeHandler.beforeCheck: () -> Any? get() = { main.settingsStore.setCheckingAppUpdate(true) }

/** Hides the dashboard's update-check indicator; one listener per handler. */
val NetworkChangeHandler.checkListener: () -> Any? get() = CheckEnded(this)

/** Runs the update checks. */
val NetworkChangeHandler.updateDispatcher: UpdateDispatcher get() = UpdateDispatcher

/** Told of each network change. */
val NetworkChangeHandler.networkEvents: EventListeners get() = EventListeners.of(this, 0)

/** Told of each refresh of the screen's data. */
val NetworkChangeHandler.refreshEvents: EventListeners get() = EventListeners.of(this, 1)

/** The end of [handler]'s update check: its indicator hides. Equal for one handler, so it is subscribed once. */
class CheckEnded(@JvmField val handler: NetworkChangeHandler) : () -> Any? {
    override fun invoke(): Any? {
        handler.main.settingsStore.setCheckingAppUpdate(false)
        return Unit
    }

    override fun equals(other: Any?) = other is CheckEnded && other.handler === handler

    override fun hashCode() = System.identityHashCode(handler)
}

/** The listeners of one kind of event of one owner; [publish] tells each of them. */
class EventListeners private constructor() {
    private val listeners = CopyOnWriteArraySet<() -> Any?>()

    fun subscribe(listener: () -> Any?) {
        listeners.add(listener)
    }

    fun publish() {
        listeners.forEach { it() }
    }

    companion object {
        private val byOwner = java.util.WeakHashMap<Any, Array<EventListeners>>()

        /** The listeners of event [kind] of [owner], made on first use. */
        @JvmStatic
        fun of(owner: Any, kind: Int): EventListeners = synchronized(byOwner) {
            byOwner.getOrPut(owner) { arrayOf(EventListeners(), EventListeners()) }[kind]
        }
    }
}

/** Runs a check off the main thread and tells its result back on it: success or failure, then the end. */
object UpdateDispatcher {
    fun dispatch(task: () -> Any?, onSuccess: (Any?) -> Any?, onFailure: (Any?) -> Any?, onEnd: () -> Any?) {
        Thread({
            val result = runCatching { task() }
            MainThread.post {
                result.fold({ onSuccess(it) }, { onFailure(it) })
                onEnd()
            }
        }, "UpdateCheck").start()
    }
}

/**
 * What the update check's outcome shows through the screen's [show]: kind 0 the config-updated
 * text when something changed, any other kind the error's text (as ResultCallback does for the
 * app actions' messages).
 */
class UpdateResultCallback(@JvmField val kind: Int, @JvmField val show: (FeedbackMessage) -> Unit) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        if (kind == 0) {
            if ((o as UpdateOutcome).updated) {
                show(FeedbackMessage(Strings.get<String>("LBL_APP_CONFIG_UPDATED", "Configuracoes do app atualizadas com sucesso"), MessageKind.Success))
            }
        } else {
            val error = o as Throwable
            show(FeedbackMessage(Strings.fmt<String>("LBL_ERROR", "Erro: %s", error.localizedMessage ?: ""), MessageKind.Error))
        }
        return Unit
    }
}

/**
 * The main screen's system-permission requests, registered when the binder builds it (index 16,
 * lazyBanner, forced in MainActivity's onCreate): the VPN consent, whose result code goes to
 * [onVpnResult]; the notification permission, whose refusal runs [onNotificationDenied]; the
 * voice-input settings, after which [onAssistantSettingsClosed] runs.
 */
class PermissionDialogs(
    activity: ComponentActivity,
    onVpnResult: (Any?) -> Any?,
    onNotificationDenied: () -> Any?,
    onAssistantSettingsClosed: () -> Any?,
) {
    @JvmField
    val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onVpnResult(it.resultCode) }

    @JvmField
    val permissions: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) onNotificationDenied()
        }

    @JvmField
    val settingsLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAssistantSettingsClosed() }
}

/**
 * The main screen's VPN banner (index 11, lazyStatus): what its buttons run, and whether it shows
 * and its panel is open. The VPN consent result dismisses it and starts the VPN (granted) or opens
 * its panel (refused), through EventHandler.
 */
class BannerViews(
    @JvmField val activity: Activity,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val dashboardState: Any?,
    @JvmField val vpnPermissionRequest: (Intent) -> Any?,
    @JvmField val openVpnSettingsDialog: () -> Any?,
    @JvmField val startVpn: () -> Any?,
    @JvmField val onStopVpn: () -> Any?,
    @JvmField val hideKeyboard: () -> Any?,
    @JvmField val handleFailure: (Throwable) -> Any?,
    @JvmField val onConfigClick: () -> Any?,
) {
    @JvmField
    val panel = BannerPanel()

    @Volatile
    @JvmField
    var shown = true

    /** Shows the banner again, its panel closed. */
    fun refresh() {
        shown = true
        panel.expanded = false
    }

    /** The consent given: hides the banner and runs the start that asked for it (ActionFactory 6). */
    fun dismiss() {
        shown = false
        panel.expanded = false
        startVpn()
    }

    /** The banner's panel, open or closed. */
    class BannerPanel {
        @Volatile
        @JvmField
        var expanded = false

        fun expand() {
            expanded = true
        }
    }
}

/** The main screen's settings menu (index 17): the action of each of its entries. */
class SettingsMenu(
    @JvmField val cleanApp: () -> Any?,
    @JvmField val openVpnSettings: () -> Any?,
    @JvmField val openVoiceInputSettings: () -> Any?,
    @JvmField val requestIgnoreBatteryOptimizations: () -> Any?,
    @JvmField val openApnSettings: () -> Any?,
    @JvmField val openNetworkSettings: () -> Any?,
    @JvmField val openRadioInfo: () -> Any?,
    @JvmField val openWebView: () -> Any?,
    @JvmField val loadCachedBundle: () -> Any?,
    @JvmField val loadSelectedConfig: () -> Any?,
    @JvmField val loadCachedAppConfig: () -> Any?,
    @JvmField val stopLoading: () -> Any?,
    @JvmField val checkForUpdate: () -> Any?,
    @JvmField val startVpn: () -> Any?,
    @JvmField val stopVpn: () -> Any?,
    @JvmField val showAdsInterstitial: () -> Any?,
    @JvmField val openConfiguredPage: () -> Any?,
    @JvmField val openVoiceInputSettingsDialog: () -> Any?,
)

/**
 * The first-start steps of the main screen (index 18, lazyToast, built in onCreate without saved
 * state): the notification permission is asked for when it is still needed, and the app's
 * messaging is started once, the first time the app runs.
 */
class SetupSteps(
    needsNotificationPermission: () -> Any?,
    requestNotificationPermission: () -> Any?,
    isInitialized: () -> Any?,
    startMessaging: () -> Any?,
    markInitialized: () -> Any?,
) {
    init {
        if (needsNotificationPermission() == true) {
            requestNotificationPermission()
        }
        if (isInitialized() != true) {
            startMessaging()
            markInitialized()
        }
    }
}

/** Starts ([start]) or stops the hotspot sharing of [controller] (a HotSpotController), on its port when started. */
class SessionStarter(@JvmField val controller: Any?, @JvmField val start: Boolean) : () -> Any? {
    override fun invoke(): Any? {
        val hotspot = controller as HotSpotController
        if (start) {
            hotspot.start(hotspot.context, hotspot.port)
        } else {
            hotspot.stop()
        }
        return Unit
    }
}
