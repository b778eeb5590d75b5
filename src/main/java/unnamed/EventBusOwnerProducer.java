package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Gives the owner whose view model store {@link ComponentProvider} resolves the EventBus from (kinds 4 and 5: ClearConfirmFragment's). */
public interface EventBusOwnerProducer {
    ViewModelStoreOwner getOwner();
}
