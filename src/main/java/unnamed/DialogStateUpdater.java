package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the offline-import dialog in line with the config view model. Kind 0 follows the import
 * state: a pending config text becomes the dialog's request, and a finished or failed import closes
 * the dialog. Any other kind follows the import's result, which closes the dialog once the import
 * finished or failed.
 */
public final class DialogStateUpdater implements Function1<Object, Unit> {
    public final ConfigImportDialogFragment fragment;
    public final AlertDialogHolder dialog;
    public final int kind;

    public DialogStateUpdater(ConfigImportDialogFragment fragment, AlertDialogHolder dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        if (kind == 0 && value instanceof String) {
            fragment.binding = new SessionRequest((String) value);
        } else if (value instanceof ImportState) {
            // The request is done with, so closing the dialog does not hand it back.
            fragment.binding = null;
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
