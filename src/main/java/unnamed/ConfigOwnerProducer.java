package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Gives the owner whose view model store {@link ComponentProvider} resolves a view model from (ConfigDialog's). */
public interface ConfigOwnerProducer {
    ViewModelStoreOwner getOwner();
}
