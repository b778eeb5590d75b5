package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Gives the owner whose view model store {@link ComponentProvider} resolves the VpnViewModel from (kinds 0 and 1). */
public interface NoArgInstance {
    ViewModelStoreOwner getOwner();
}
