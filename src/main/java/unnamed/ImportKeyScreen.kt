package unnamed

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.quatanix.presentation.ui.dialog.MenuActionView

/*
 * What ImportKeyMenu fills: the screen's header and import-key row, its menu rows, and the holder
 * of the dialog that shows them.
 */

/** The screen's header label and its fixed import-key row. */
class Screen(@JvmField val titleView: TextView, @JvmField val importAction: MenuActionView)

/**
 * One menu row: its card, the texts shown on it (each a fallback that the current texts table may
 * replace) and its icon.
 */
class MenuItem(
    @JvmField val view: MenuActionView,
    @JvmField val label: LocalizedText,
    @JvmField val description: LocalizedText,
    @JvmField @DrawableRes val iconRes: Int,
)

/** The screen's root view and the dialog that shows it; a finished DismissEvent closes the dialog. */
class ImportKeyHolder(@JvmField val itemView: View, @JvmField val dialog: Dialog)
