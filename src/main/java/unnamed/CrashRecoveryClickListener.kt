package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.quatanix.presentation.ui.CrashRecoveryActivity
import com.quatanix.presentation.ui.MainActivity

class CrashRecoveryClickListener(val activity: CrashRecoveryActivity, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId){
            0 -> {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                val intent = Intent(activity, MainActivity::class.java)
                intent.addFlags(268468224).also {
                    activity.startActivity(intent)
                    activity.finish()
                }

            }
            else -> {

                // Copies the full diagnostic report as plain text to the clipboard, then confirms
                // with a localized message or the built-in text.
                val report = activity.diagnostics.value.buildSnapshot().toReportText()
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = android.content.ClipData.newPlainText("SampleApp Diagnostic", report)
                clipboard.setPrimaryClip(clip)
                val entry = Strings.current().entries["LBL_DIAGNOSTIC_COPIED"] as LocalizedText?
                    ?: LocalizedText("LBL_DIAGNOSTIC_COPIED", "Relatorio de diagnostico copiado com sucesso!", null)
                val message = entry.asCharSequence() as CharSequence
                showToast(activity, message)

            }
        }

    }
}
