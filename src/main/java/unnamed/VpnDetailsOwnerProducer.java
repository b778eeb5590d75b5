package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Gives the owner whose view model store {@link ComponentProvider} resolves the VpnViewModel from (kinds 16 and 17). */
public interface VpnDetailsOwnerProducer {
    ViewModelStoreOwner getOwner();
}
