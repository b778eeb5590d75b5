/*
 * Handles two location-permission steps for a fragment, picked by the action number given at
 * construction. Action 0 reads the send-location attribute and, unless permission was denied or
 * the send window is still open, records the time and then either requests the location at once or
 * shows the fragment's dialog. Any other action fills that dialog with localized texts and wires
 * its two buttons to ConfirmListener modes 0 and 1.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat

class LocationPermissionTask(
    val fragment: LocationFragment,
    val action: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (action) {
        0 -> {
            // Only a stored value of exactly true enables sending; a missing or non-Boolean
            // attribute counts as false, and the cast throws if p1 is not Attributes.
            val sendLocation = (p1 as Attributes).get(AttrKey.SEND_LOCATION) == true
            val launcher = fragment.activityLauncher.value
            val store = launcher.store
            if (sendLocation) {
                val preferences = store.preferences as PreferenceStore
                if (!preferences.getBoolean("PERMISSION_LOCATION_DENIED", false)) {
                    val now = launcher.clock()
                    val lastSentToServer = preferences.getLong("LAST_SENT_LOCATION_TO_SERVER", 0L)
                    // Location is sent to the server at most once every two hours
                    if (lastSentToServer == 0L || now - lastSentToServer >= 2 * 60 * 60 * 1000L) {
                        // The timestamp is saved before the permission check, so showing the
                        // dialog also starts a new window; e.g. with 1,000,000 stored, the next
                        // attempt runs only once now reaches 8,200,000.
                        preferences.putLong("LAST_SENT_LOCATION_TO_SERVER", now)
                        val context = fragment.currentContext()
                        // A result of 0 is PackageManager.PERMISSION_GRANTED; a null context falls
                        // through to the dialog branch, which does nothing when the fragment has
                        // no dialog.
                        if (context != null &&
                            ContextCompat.checkSelfPermission(
                                context,
                                "android.permission.ACCESS_FINE_LOCATION",
                            ) == 0
                        ) {
                            Log.d("LOCATION", "Permission already granted, sending location")
                            fragment.requestLocation()
                        } else {
                            Log.d("LOCATION", "Showing location permission dialog")
                            (fragment.dialog as AlertDialogHolder?)?.show()
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            (fragment.dialog as AlertDialogHolder?)?.let { dialog ->
                val dialogView = dialog.binding
                dialog.setTitle(
                    (Strings.current().entries["LBL_LOCATION_PERMISSION_TITLE"]
                        ?: LocalizedText("LBL_LOCATION_PERMISSION_TITLE", "Permissao de Localizacao", null))
                        .asCharSequence() as CharSequence
                )
                dialog.setMessage(
                    (Strings.current().entries["LBL_LOCATION_PERMISSION_TEXT"]
                        ?: LocalizedText(
                            "LBL_LOCATION_PERMISSION_TEXT",
                            "Ola! Precisamos acessar sua localizacao para personalizar as configuracoes e melhorar o sistema. Voce nao e obrigado a aceitar. Gostaria de permitir o acesso?",
                            null,
                        )).asCharSequence() as CharSequence
                )
                dialog.setButtonText(
                    (Strings.current().entries["LBL_YES"]
                        ?: LocalizedText("LBL_YES", "Sim", null)).asCharSequence() as CharSequence
                )
                // The cancel button text goes through ClipboardHelper2.toDisplayText, while the
                // title, message and confirm texts use the dialog's own setters.
                dialogView.cancelButton.text = ClipboardHelper2.toDisplayText(
                    (Strings.current().entries["LBL_NO"]
                        ?: LocalizedText("LBL_NO", "Nao", null)).asCharSequence() as CharSequence
                )
                // Confirm gets listener mode 0 and cancel gets mode 1; the cancel button is made
                // visible here so both choices are offered.
                dialog.setClickListener(ConfirmListener(fragment, 0))
                val confirmXL = ConfirmListener(fragment, 1)
                dialogView.cancelButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(confirmXL)
                }
            }
            Unit
        }
    }
}
