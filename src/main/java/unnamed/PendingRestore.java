package unnamed;

import android.os.Bundle;

/** Saved state waiting to be restored into its owner once the owner is ready for it. */
public final class PendingRestore {
    public final ComponentLifecycleOwner owner;

    public Bundle savedState;

    public PendingRestore(ComponentLifecycleOwner owner, Bundle savedState) {
        this.owner = owner;
        this.savedState = savedState;
    }
}
