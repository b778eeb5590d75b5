package unnamed

import android.view.Menu
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/** One feature panel of a window (the options menu, the action bar's menu) and the menu it shows. */
class PanelState(@JvmField val featureId: Int) {
    @JvmField
    var menu: MenuBuilder? = null

    @JvmField
    var isOpen: Boolean = false
}

/**
 * The window that owns the panels whose menus open and close: whether it has an action bar, its
 * callback's window, whether it is destroyed, and its open panels.
 */
interface WindowDelegate {
    val hasActionBar: Boolean

    val window: Window

    val isDestroyed: Boolean

    val panels: Array<PanelState?>?

    /** Tells the window's callback that [panel]'s menu (or [menu]) closed for [featureId]. */
    fun callOnPanelClosed(featureId: Int, panel: PanelState?, menu: Menu?)

    /** Closes [panel]; with [doCallback] the window's callback is told. */
    fun closePanel(panel: PanelState, doCallback: Boolean)
}
