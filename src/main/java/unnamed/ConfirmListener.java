package unnamed;

import android.view.View;

/**
 * The location prompt's buttons: kind 0 (yes) closes the prompt and asks the system for the
 * fine-location permission; any other kind (no) closes the prompt.
 */
public final class ConfirmListener implements View.OnClickListener {
    public final LocationFragment fragment;
    public final int kind;

    public ConfirmListener(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
        if (kind == 0) {
            fragment.activityResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
        }
    }
}
