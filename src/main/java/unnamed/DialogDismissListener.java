/*
 * A single dismiss listener serves two dialog fragments, with kind choosing the behaviour. Kind 0
 * fires the dismiss signal on the VPN view model's dialog events. Any other kind hands a stored
 * session request to its handler, clears the pending result unless the controller's active flag
 * reads TRUE, and then drops the stored request.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final BaseDialogFragment fragment;

    public DialogDismissListener(BaseDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        BaseDialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ((VpnViewModel) ((BindingFragment) fragment).viewModel.getValue()).dialogEvents.dismissSignal.fire();
                return;
            default:
                // Any kind other than 0 requires the fragment to be a ConfigImportDialogFragment,
                // or the cast throws.
                ConfigImportDialogFragment sessionDialog = (ConfigImportDialogFragment) fragment;
                SessionRequest sessionRequest = sessionDialog.binding;
                if (sessionRequest != null) {
                    ((SessionRequestHandler) sessionDialog.stateLazy.getValue()).handle(sessionRequest);
                }
                SessionController controller = sessionDialog.getViewModel();
                if (!ClientUtils.areEqualNullSafe(controller.activeFlag.read(), Boolean.TRUE)) {
                    controller.pendingResult.write(null);
                }
                // Clearing the request means a later dismiss skips the handler call above.
                sessionDialog.binding = null;
                return;
        }
    }
}
