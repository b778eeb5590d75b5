/*
 * A single click listener that chooses one of six actions by its eventType and casts the stored
 * target to the type that action needs. Codes 0 to 4 each map to a specific fragment or dialog,
 * and any other code finishes a WebViewActivity. A listener built with a mismatched target
 * therefore fails with a ClassCastException only at click time.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.quatanix.presentation.ui.WebViewActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int eventType;
    public final View.OnCreateContextMenuListener target;

    public ClickHandler(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.eventType = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        int i = this.eventType;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (i) {
            // Marks the fragment's dialog busy if there is one, checks for an activity context,
            // then runs DialogAction with code 2 on fresh arguments.
            case 0:
                ConfirmDialogFragment confirmFragment = (ConfirmDialogFragment) onCreateContextMenuListener;
                AlertDialogHolder dialog = (AlertDialogHolder) confirmFragment.dialog;
                if (dialog != null) {
                    dialog.markBusy();
                }
                RequestLauncher launcher = (RequestLauncher) confirmFragment.launcher.getValue();
                confirmFragment.requireActivityContext();
                DialogAction action = new DialogAction(confirmFragment, 2);
                action.invoke(new ActionArgs());
                return;
            case 1:
                ConfigImportDialogFragment sessionFragment = (ConfigImportDialogFragment) onCreateContextMenuListener;
                SessionRequest sessionRequest = sessionFragment.binding;
                // Nothing is submitted while the binding is still null.
                if (sessionRequest != null) {
                    sessionFragment.getViewModel().submit(sessionRequest);
                    return;
                }
                return;
            case 2:
                ((Dialog) onCreateContextMenuListener).dismiss();
                return;
            // Cases 3 and 4 differ only in the fragment type and in which singleton action is
            // posted to that fragment's bus.
            case 3:
                ((EventBus) ((ClearConfirmFragment) onCreateContextMenuListener).eventBus.getValue()).post(ClearAction.INSTANCE);
                return;
            case 4:
                ((EventBus) ((ResetConfirmFragment) onCreateContextMenuListener).eventBus.getValue()).post(ResetAction.INSTANCE);
                return;
            default:
                ((WebViewActivity) onCreateContextMenuListener).finish();
                return;
        }
    }
}
