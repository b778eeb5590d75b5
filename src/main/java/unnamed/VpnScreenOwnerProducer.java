package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Gives the owner whose view model store {@link ComponentProvider} resolves a view model from (LoggerDialogFragment's). */
public interface VpnScreenOwnerProducer {
    ViewModelStoreOwner getOwner();
}
