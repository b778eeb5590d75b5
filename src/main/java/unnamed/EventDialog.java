package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/**
 * A dialog whose button posts {@link DialogAction} on the screen's EventBus and closes it
 * (DialogClickListener case 2).
 */
public final class EventDialog extends BaseDialogFragment implements EventBusOwnerProducer {
    public final Lazy eventBus = Lazies.lazy(3, new ComponentProvider(null, new ComponentProvider(4, this), 5));

    /** The EventBus is the activity's, shared with the main screen. */
    @Override
    public final ViewModelStoreOwner getOwner() {
        return requireActivity();
    }

    @Override
    public final void configureDialog(AlertDialogHolder alertDialogHolder) {
        alertDialogHolder.setClickListener(new DialogClickListener(2, this, alertDialogHolder));
    }
}
