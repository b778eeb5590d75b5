package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * What the main screen's view model asks the screen for on its navigation (the native layout's
 * log, menu and page buttons) and on its actions (the page's and the toggle's VPN start and stop,
 * the page's dialogs): while the activity lives, each request opens its dialog or page, or starts
 * or stops the VPN as the settings menu does.
 */
class MainScreenRequests(@JvmField val binder: MainScreenBinder) : DefaultLifecycleObserver {
    private var scope: CoroutineScope? = null

    override fun onCreate(owner: LifecycleOwner) {
        val navigation = binder.viewModel.main.navigation
        val requests = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        requests.launch { for (action in navigation.actions) show(action) }
        requests.launch { for (page in navigation.pages) open(page) }
        val actions = binder.viewModel.main.actions
        requests.launch { actions.requests.collect { request(it) } }
        requests.launch { actions.events.collect { show(it) } }
        binder.viewModel.main.analytics.actions.observe(owner) { checkForUpdate(it as ShowEvent) }
        requests.launch { binder.viewModel.appActions.events.collect { handle(it) } }
        scope = requests
    }

    override fun onDestroy(owner: LifecycleOwner) {
        scope?.cancel()
        scope = null
    }

    private fun show(action: UiAction) {
        val manager = binder.activity.supportFragmentManager
        when (action) {
            UiAction.ShowLogger -> {
                if (manager.findFragmentByTag(LOGGER) == null && !manager.isStateSaved) {
                    LoggerDialogFragment().show(manager, LOGGER)
                }
                // The dialog's own observer (DispatchLambda2 case 4) shows it and fills its rows.
                binder.viewModel.main.analytics.dispatch(action)
            }
            UiAction.ShowMenu -> {
                if (manager.findFragmentByTag(MENU) == null && !manager.isStateSaved) {
                    AppComponent().show(manager, MENU)
                }
            }
            // The ad service serves no rewarded ad (stubs/unnamed/AdsProvider): the reward's error text.
            UiAction.ShowAdsRewarded -> binder.actionBinder.show(FeedbackMessage(AppUtils.lblAdsRewardError.s().text, MessageKind.Error))
        }
    }

    /** A start asks for the VPN consent first (ActionFactory 6), a stop stops it (7). */
    private fun request(kind: ActionKind) {
        val menu = binder.lazyDialog.value as SettingsMenu
        when (kind) {
            ActionKind.StartVpn -> menu.startVpn()
            ActionKind.StopVpn -> menu.stopVpn()
        }
    }

    private fun open(page: PageAction) {
        when (page) {
            PageAction.OpenPageWebView -> binder.feedbackController.openConfiguredPage()
        }
    }

    /** The app actions that the page's system functions and the screen's dialogs post. */
    private fun handle(event: Any) {
        val manager = binder.activity.supportFragmentManager
        val menu = binder.lazyDialog.value as SettingsMenu
        when (event) {
            // DtCleanApp and the menu's clean row ask first (ClearConfirmFragment); its yes posts ClearAction.
            SystemRequest.CLEAN_APP -> if (manager.findFragmentByTag(CLEAR) == null && !manager.isStateSaved) {
                ClearConfirmFragment().show(manager, CLEAR)
            }
            ClearAction -> menu.cleanApp()
            // The system pages open as the settings menu opens them.
            SystemRequest.VOICE_INPUT_SETTINGS -> menu.openVoiceInputSettings()
            SystemRequest.IGNORE_BATTERY_OPTIMIZATIONS -> menu.requestIgnoreBatteryOptimizations()
            SystemRequest.APN_SETTINGS -> menu.openApnSettings()
            SystemRequest.NETWORK_SETTINGS -> menu.openNetworkSettings()
            SystemRequest.WEB_VIEW -> menu.openWebView()
            SystemRequest.RADIO_INFO -> menu.openRadioInfo()
        }
    }

    /**
     * The app-update check that the view model asks for (CheckAppUpdate: the start's check, the
     * update button, the page's DtStartAppUpdate): the loading dialog, which tells of a newer version
     * when the app config names one, and closes when it names none.
     */
    private fun checkForUpdate(event: ShowEvent) {
        val manager = binder.activity.supportFragmentManager
        if (event.kind == AppAction.CheckAppUpdate && !event.consumed && manager.findFragmentByTag(UPDATE) == null && !manager.isStateSaved) {
            event.consumed = true
            (ConstructorFunction.CONSTRUCTOR.invoke() as LoadingDialogFragment).show(manager, UPDATE)
        }
    }

    private companion object {
        const val LOGGER = "logger_dialog"
        const val MENU = "menu_dialog"
        const val UPDATE = "update_dialog"
        const val CLEAR = "clear_app_dialog"
    }
}
