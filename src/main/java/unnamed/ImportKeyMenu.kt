/*
 * Fills a menu screen when invoked: it sets the screen title, binds each menu item's icon and
 * localized title and description, fills the import action from app resources with a lock icon,
 * and finally hooks dismissal to the holder.
 */
package unnamed

import android.widget.ImageView
import vpn.mz.app.br.R
import unnamed.Strings.Table

class ImportKeyMenu(
    val screen: Screen,
    val menuItems: List<MenuItem>,
    val holder: ImportKeyHolder,
    val sessionSource: TaskDispatcher,
) : (Table) -> Unit {

    override fun invoke(p1: Table) {
        val parentView = holder.itemView
        // Falls back to a built-in "MENU" text when the current string table has no LBL_MENU
        // entry.
        val menuLabel = Strings.current().entries["LBL_MENU"]
            ?: LocalizedText("LBL_MENU", "MENU", null)
        screen.titleView.text = menuLabel.asCharSequence() as CharSequence

        menuItems.forEach { item ->
            val actionView = item.view
            val title = Strings.resolve(item.label).asCharSequence() as CharSequence
            val description = Strings.resolve(item.description).asCharSequence() as CharSequence
            (actionView.binding.secondView as ImageView).setImageResource(item.iconRes)
            actionView.setActionText(title, description)
        }

        val importAction = screen.importAction
        val importTitle = parentView.context.getString(R.string.config_import_key_title)
        val importDescription = parentView.context.getString(R.string.config_import_key_description)
        (importAction.binding.secondView as ImageView).setImageResource(R.drawable.ic_lock)
        importAction.setActionText(importTitle, importDescription)

        // Runs last, after every view is filled; the dispatcher's result is cast to DismissEvent,
        // so any other result type throws ClassCastException here.
        CloseUtils.bindDismiss(holder, sessionSource.invoke() as DismissEvent)
    }
}
