package unnamed;

import android.content.Context;

import kotlin.Lazy;

/**
 * A confirm dialog: its button (ClickHandler case 0) marks the alert busy, makes sure of its
 * request launcher and the activity, and runs step 2 of {@link DialogAction}, which closes it.
 */
public final class ConfirmDialogFragment extends BaseDialogFragment {
    public final Lazy launcher = Lazies.lazy(1, RequestLauncher::new);

    @Override
    public final void configureDialog(AlertDialogHolder alertDialogHolder) {
        alertDialogHolder.setClickListener(new ClickHandler(this, 0));
    }

    /** The activity this dialog is attached to; throws while it is not attached. */
    public final Context requireActivityContext() {
        return requireActivity();
    }
}
