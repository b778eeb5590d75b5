package unnamed;

import android.view.View;

/** View binding of the layout included in the profile layout; its views are reached through its root. */
public final class ProfileStateHolder implements LayoutBinding {
    public final View root;

    public ProfileStateHolder(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
