package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Gives the owner whose view model store {@link ComponentProvider} resolves the EventBus from (kinds 20 and 21: ResetConfirmFragment's). */
public interface EventOwnerProducer {
    ViewModelStoreOwner getOwner();
}
