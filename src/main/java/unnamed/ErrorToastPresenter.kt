package unnamed

import com.quatanix.presentation.ui.MainActivity

// Reporta qualquer erro ao usuario, sem o app cair.
class ErrorToastPresenter(val activity: MainActivity) {

    // Roda a operacao; se lancar, mostra a mensagem do erro ou o texto padrao.
    fun showErrorIfAny(fallbackText: LocalizedText, action: () -> Unit) {
        // Every Throwable from action is caught, including runtime errors, and a null message
        // falls back to the localized text.
        runCatching { action() }.onFailure { error ->
            showToast(activity, error.message ?: (Strings.current().entries[fallbackText.key] ?: fallbackText).asCharSequence())
        }
    }
}
