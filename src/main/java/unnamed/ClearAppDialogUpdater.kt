/*
 * Applies one kind of update to a clear-app dialog each time it is invoked, chosen by the step
 * fixed at construction. Step 0 ignores the value and sets texts, step 1 reads it as a busy flag,
 * step 3 as a dismiss event, and every other step shows the dialog once per show event.
 */
package unnamed


class ClearAppDialogUpdater(private val dialog: AlertDialogHolder, private val step: Int) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when(step) {
            // Fill the dialog with the localized texts, falling back to the built-in defaults
            0 -> {
                // A missing translation key falls back to a LocalizedText built from the same
                // key and a default text.
                dialog.setTitle((Strings.current().entries["LBL_CLEAR_APP_TITLE"] ?: LocalizedText("LBL_CLEAR_APP_TITLE", "LIMPAR APLICATIVO", null)).asCharSequence() as CharSequence)
                dialog.setMessage((Strings.current().entries["LBL_CLEAR_APP_MESSAGE"] ?: LocalizedText("LBL_CLEAR_APP_MESSAGE", "VOCE TEM CERTEZA QUE QUER LIMPAR O APLICATIVO?", null)).asCharSequence() as CharSequence)
                dialog.setButtonText((Strings.current().entries["LBL_YES"] ?: LocalizedText("LBL_YES", "Sim", null)).asCharSequence() as CharSequence)
                val noText = Strings.current().entries["LBL_NO"] ?: LocalizedText("LBL_NO", "Nao", null)
                // Only the cancel button's text passes through ClipboardHelper2.toDisplayText; the
                // other three texts are set as returned.
                dialog.binding.cancelButton.setText(ClipboardHelper2.toDisplayText(noText.asCharSequence() as CharSequence))
            }
            1 -> {
                val event = p as Boolean
                // While busy, the dialog cannot be cancelled.
                dialog.setCancelable(!event)
                if (event)
                    dialog.showProgress()
                else {
                    dialog.hideProgress()
                    dialog.binding.actionsView.setVisibility(0)
                }
            }
            2 -> {
                val handler: ShowEvent = p as ShowEvent
                // The consumed flag means a repeated event shows the dialog only once.
                if (!handler.consumed) {
                    handler.consumed = true
                    dialog.show()
                }
                return
            }
            // An unfinished dismiss event does nothing.
            3 -> if ((p as DismissEvent).finished)
                dialog.dismiss()
            else -> {
                val handler: ShowEvent = p as ShowEvent
                if (!handler.consumed) {
                    handler.consumed = true
                    dialog.show()
                }
            }
        }
    }
}
