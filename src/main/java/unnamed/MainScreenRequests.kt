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
 * log, menu and page buttons): while the activity lives, each request opens its dialog or page.
 */
class MainScreenRequests(@JvmField val binder: MainScreenBinder) : DefaultLifecycleObserver {
    private var scope: CoroutineScope? = null

    override fun onCreate(owner: LifecycleOwner) {
        val navigation = binder.viewModel.main.navigation
        val requests = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        requests.launch { for (action in navigation.actions) show(action) }
        requests.launch { for (page in navigation.pages) open(page) }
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
            // The ad service serves no rewarded ad (stubs/unnamed/AdsProvider), so there is none to show.
            UiAction.ShowAdsRewarded -> Unit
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
        when (event) {
            // DtCleanApp and the menu's clean row ask first (ClearConfirmFragment); its yes posts ClearAction.
            SystemRequest.CLEAN_APP -> if (manager.findFragmentByTag(CLEAR) == null && !manager.isStateSaved) {
                ClearConfirmFragment().show(manager, CLEAR)
            }
            ClearAction -> (binder.lazyDialog.value as SettingsMenu).cleanApp()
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
