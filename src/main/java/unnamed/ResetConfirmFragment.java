package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/**
 * Tells that the VPN connection could not be set up (the VPN permission was refused or another
 * app holds an always-on VPN); its button posts ResetAction on the screen's EventBus, which opens
 * the VPN settings.
 */
public final class ResetConfirmFragment extends BaseDialogFragment implements EventOwnerProducer {
    public final Lazy eventBus = Lazies.lazy(3, new ComponentProvider(null, new ComponentProvider(20, this), 21));

    /** The EventBus is the activity's, shared with the main screen. */
    @Override
    public final ViewModelStoreOwner getOwner() {
        return requireActivity();
    }

    @Override
    public final void configureDialog(AlertDialogHolder alertDialogHolder) {
        // The texts and the button's click come from the strings, as they change.
        CloseUtils.observeStrings(lifecycleOwner(), new DispatchLambda2(6, alertDialogHolder, this));
    }
}
