/*
 * Handles a click in one of several ways picked by kindParam. The values in one and two are cast
 * to the types that branch expects, so a caller must pass values matching its kind or the click
 * throws a ClassCastException. Kind 0 passes built tunnel settings to a callback, 1 opens a URL, 2
 * and 3 act on a dialog and then dismiss its holder, 4 toggles password visibility, and any other
 * kind shrinks a view before running an action.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import vpn.mz.app.br.R

// Click handler do dialog.
class DialogClickListener(
    val kindParam: Int,
    val one: Any?,
    val two: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kindParam) {
            0 -> {
                val callback = one as (Any?) -> Any?
                val settings = two as TunnelSettings
                callback.invoke(settings.build())
            }
            1 -> {
                val fragment = one as LoadingDialogFragment
                val url = two as String
                try {
                    // The URL is trimmed before parsing, and any exception from starting the
                    // viewer, such as no activity able to handle it, lands in the catch.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())))
                } catch (e: Exception) {
                    // The toast is shown only while the fragment still has a context, and it uses
                    // a built-in default text when the current string table lacks the entry.
                    fragment.context?.let { ctx ->
                        showToast(ctx,
                            (Strings.current().entries["LBL_DOWNLOAD_FAILED"]
                                ?: LocalizedText("LBL_DOWNLOAD_FAILED", "Falha ao baixar", null)).asCharSequence() as CharSequence)
                    }
                }
            }
            2 -> {
                val dialog = one as EventDialog
                val dialogHolder = two as AlertDialogHolder
                (dialog.eventBus.value as EventBus).post(DialogAction)
                dialogHolder.dismiss()
            }
            3 -> {
                val dialog = one as ConfigImportDialogFragment
                val dialogHolder = two as AlertDialogHolder
                // Hands back the pending request only when there is one; none does nothing.
                dialog.binding?.let { (dialog.stateLazy.value as SessionRequestHandler).handle(it) }
                val viewModel = dialog.getViewModel()
                // Keeps the pending result while the import is active; a null active flag also
                // clears it.
                if (viewModel.activeFlag.read() != true)
                    viewModel.pendingResult.write(null)
                dialogHolder.dismiss()
            }
            4 -> {
                val text = one as EditText
                val iv = two as ImageView
                // alterna entre senha oculta e visivel
                text.inputType = if (text.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    // Only the exact hidden-password type turns visible; any other value,
                    // including visible password or a type with extra flags, becomes hidden.
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                text.text?.let { t ->
                    text.setSelection(t.length)
                    val hidden = text.inputType ==
                        (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    // Shows ic_eye while hidden and ic_eye_slash while visible; with null text
                    // neither the cursor nor the icon changes.
                    iv.setImageResource(if (hidden) R.drawable.ic_eye else R.drawable.ic_eye_slash)
                }
            }
            else -> {
                val view = one as View
                val action = two as Function0<Unit>
                // Shrinks the view to 90% over 100 ms and runs the action only when the animation
                // ends; the scale is not restored here.
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                    .withEndAction { action.invoke() }
            }
        }
    }
}
