package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.quatanix.presentation.ui.dialog.MenuActionView

/** The menu dialog's header (title and icon) and the action card at its foot. */
class MenuDialogBinding(
    @JvmField val title: TextView,
    @JvmField val icon: ImageView,
    @JvmField val footerAction: MenuActionView,
)
