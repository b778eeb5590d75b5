package unnamed

import com.quatanix.presentation.ui.dialog.MenuActionView

/** One action of the menu dialog, shown as its card. */
class MenuActionItem(@JvmField val view: MenuActionView)
