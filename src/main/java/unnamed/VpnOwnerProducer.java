package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Gives the owner whose view model store {@link ComponentProvider} resolves the VpnViewModel from (kinds 2 and 3). */
public interface VpnOwnerProducer {
    ViewModelStoreOwner getOwner();
}
