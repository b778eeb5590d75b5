package unnamed;

import android.view.View;

/**
 * Stand-in for appcompat's WindowDecorActionBar as AnimationUpdater case 1 reads it: the view
 * that holds the action bar (its container), whose parent is redrawn on each animation frame.
 * appcompat keeps that field package-private.
 */
public final class OverlayHost {
    public final View view;

    public OverlayHost(View view) {
        this.view = view;
    }
}
