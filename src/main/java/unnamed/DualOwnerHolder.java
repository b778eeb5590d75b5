package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Holds the producer of the owner whose view model store {@link ComponentProvider} resolves both
 * the EventBus and the VpnViewModel from.
 */
public final class DualOwnerHolder {
    public final Producer producer;

    public DualOwnerHolder(Producer producer) {
        this.producer = producer;
    }

    public interface Producer {
        ViewModelStoreOwner getOwner();
    }
}
