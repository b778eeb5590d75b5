/*
 * Handles a click by copying text to the clipboard, dismissing the dialog and showing a
 * confirmation toast. The mode fixed at construction picks the text: the Base64 form of the host's
 * import public key for mode 0, or the host's newly collected diagnostic report for any other
 * mode.
 */
package unnamed

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Base64
import android.view.View
import kotlin.reflect.KClass
import vpn.mz.app.br.R

class ClipboardClickListener : View.OnClickListener {
    @JvmField val host: AppComponent
    @JvmField val dialog: Dialog
    @JvmField val mode: Int

    constructor(host: AppComponent, dialog: Dialog, mode: Int) {
        this.mode = mode
        this.host = host
        this.dialog = dialog
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The key is read through host.importKeys.value on each click, so the copied text
                // matches the key held when the click happens.
                val encodedKey = Base64.encodeToString(
                    host.importKeys.value.keys.publicKey().encoded,
                    11
                )
                val context: Context = host.requireContext()
                val clipLabel = host.getString(R.string.config_import_key_clip_label)
                val clipboardManager = context.getSystemService("clipboard") as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        clipLabel,
                        encodedKey
                    )
                )
                // The dialog is dismissed only after the clipboard has been written, and then the
                // confirmation toast is shown.
                dialog.dismiss()
                showToast(host.requireContext(), host.getString(R.string.config_import_key_copied))
            }
            else -> {
                // The report is collected again on every click and copied as plain text under a
                // fixed label.
                val report = host.diagnostics.value.collect().toText()
                val clipboardManager2 =
                    host.requireContext().getSystemService("clipboard") as ClipboardManager
                clipboardManager2.setPrimaryClip(
                    ClipData.newPlainText(
                        "ExampleVpn Diagnostic",
                        report
                    )
                )
                dialog.dismiss()
                val context = host.requireContext()
                // The toast text comes from the current Strings table, with a built-in text used
                // when LBL_DIAGNOSTIC_COPIED is missing.
                var entry =
                    Strings.current().entries["LBL_DIAGNOSTIC_COPIED"]
                if (entry == null) {
                    entry =
                        LocalizedText("LBL_DIAGNOSTIC_COPIED", "Relatorio de diagnostico copiado com sucesso!", null)
                }
                // requestedType is fixed to CharSequence, so label comes from asCharSequence. The
                // String branch and the throw are not reached here.
                val requestedType: KClass<*> = CharSequence::class
                val label: CharSequence
                if (requestedType == String::class) {
                    label = entry.text as CharSequence
                } else {
                    if (requestedType != CharSequence::class) {
                        throw IllegalStateException("Type ${CharSequence::class} not supported")
                    }
                    label = entry.asCharSequence() as CharSequence
                }
                showToast(context, label)
            }
        }
    }
}
