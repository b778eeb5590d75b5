package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quatanix.presentation.ui.MainActivity
import com.quatanix.presentation.ui.dialog.MenuActionView
import org.koin.android.ext.android.inject
import vpn.mz.app.br.R

/**
 * The main screen's menu dialog (layout dialog_menu): one card per action of the screen's
 * [SettingsMenu], the hotspot sharing's and airplane mode's switches, the diagnostic row and the
 * import-key row, which copy the diagnostic report and the config-import public key
 * (ClipboardClickListener); its view model holds the last DismissEvent (TaskDispatcher case 6).
 */
class AppComponent : DialogFragment() {
    /** The app's config-import key pair, whose public key the import-key row copies. */
    val importKeys: Lazy<ImportKeys> = lazy { ImportKeys(ImportKeyProvider()) }

    /** Builds the diagnostic report that the diagnostic row copies. */
    val diagnostics: Lazy<CrashReportBuilder> = inject()

    private val model = lazy { ViewModelProvider(this).get(AppComponentViewModel::class.java) }

    fun viewModel(): AppComponentViewModel = model.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_menu, null, false)
        val dialog = AppDialog(requireContext())
        dialog.setContentView(root)
        val screen = MainActivity.accessScreenBinder(requireActivity() as MainActivity)
        val menu = screen.lazyDialog.value as SettingsMenu
        val container = root.findViewById<LinearLayout>(R.id.menuItemsContainer)!!
        // The hotspot and airplane-mode rows offer the switch that applies now: the sharing's
        // proxy (HotSpotController) on or off, and airplane mode as the toggle controller knows it.
        val hotspot = screen.viewModel.screenFactory.hotSpotController
        val sharing = hotspot.isRunning
        val airplaneOn = screen.viewModel.main.vpnState.airplaneState.value == ToggleState.Enabled
        val page = ViewModelHolder(screen.viewModel.main)
        val rows = listOf(
            Row(AppUtils.lblMenuApnTitle, AppUtils.lblMenuApnDescription, android.R.drawable.ic_menu_manage) { menu.openApnSettings() },
            Row(AppUtils.lblMenuNetworkTitle, AppUtils.lblMenuNetworkDescription, android.R.drawable.ic_menu_preferences) { menu.openNetworkSettings() },
            Row(AppUtils.lblMenuBatteryTitle, AppUtils.lblMenuBatteryDescription, android.R.drawable.ic_lock_idle_charging) { menu.requestIgnoreBatteryOptimizations() },
            Row(AppUtils.lblMenuCleanAppTitle, AppUtils.lblMenuCleanAppDescription, android.R.drawable.ic_menu_delete) { screen.viewModel.appActions.post(SystemRequest.CLEAN_APP) },
            if (sharing) Row(AppUtils.lblMenuHotspotDeactivateTitle, AppUtils.lblMenuHotspotDeactivateDescription, android.R.drawable.ic_menu_share, SessionStarter(hotspot, false))
            else Row(AppUtils.lblMenuHotspotActivateTitle, AppUtils.lblMenuHotspotActivateDescription, android.R.drawable.ic_menu_share, SessionStarter(hotspot, true)),
            if (airplaneOn) Row(AppUtils.lblMenuAirplaneDeactivateTitle, AppUtils.lblMenuAirplaneDeactivateDescription, android.R.drawable.ic_menu_send) { AirplaneDeactivateFunction(page).execute() }
            else Row(AppUtils.lblMenuAirplaneActivateTitle, AppUtils.lblMenuAirplaneActivateDescription, android.R.drawable.ic_menu_send) { AirplaneActivateFunction(page).execute() },
            Row(AppUtils.lblMenuDiagnosticTitle, AppUtils.lblMenuDiagnosticDescription, android.R.drawable.ic_menu_info_details, null),
        )
        val items = rows.map { row ->
            val view = MenuActionView(requireContext())
            container.addView(view)
            // A row with no action of the menu is the diagnostic row, which copies and closes itself.
            view.setOnClickListener(
                if (row.action == null) ClipboardClickListener(this, dialog, 1)
                else View.OnClickListener { row.action.invoke(); dialog.dismiss() },
            )
            MenuItem(view, row.label, row.description, row.iconRes)
        }
        val importAction = root.findViewById<MenuActionView>(R.id.menuImportKeyAction)!!
        importAction.setOnClickListener(ClipboardClickListener(this, dialog, 0))
        val title = root.findViewById<TextView>(R.id.menuTitleText)!!
        val fill = ImportKeyMenu(Screen(title, importAction), items, ImportKeyHolder(root, dialog), TaskDispatcher(6, this))
        CloseUtils.observeStrings(this) { fill(it as Strings.Table) }
        val theme = SwitchedAction(
            MenuDialog(root.findViewById<CardView>(R.id.menuDialogCard)!!),
            MenuDialogBinding(title, root.findViewById<ImageView>(R.id.menuIcon)!!, importAction),
            items.map { MenuActionItem(it.view) },
            0,
        )
        CloseUtils.observeConfigStore(this, theme)
        return dialog
    }

    /** One row of the menu: its texts, its icon and what it runs (null: the diagnostic copy). */
    private class Row(
        val label: LocalizedText,
        val description: LocalizedText,
        @DrawableRes val iconRes: Int,
        val action: (() -> Any?)?,
    )
}

/** The import key as AppComponent reads it: [keys] gives its public key. */
class ImportKeys(@JvmField val keys: ImportKeyProvider)

/** AppComponent's state: [dismissEvent] holds the last DismissEvent, none until one is posted. */
class AppComponentViewModel : ViewModel() {
    val dismissEvent = MutableLiveData<DismissEvent>()
}

/** The value that the live data holds now, null while it has none. */
fun <T> LiveData<T>.latest(): T? = value
