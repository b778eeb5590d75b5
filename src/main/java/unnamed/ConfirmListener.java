package unnamed;

import android.view.View;

/**
 * The location prompt's buttons: kind 0 (yes) closes the prompt and asks the system for the
 * fine-location permission (the location is sent once granted); any other kind (no) records the
 * denial, which keeps the prompt away, and closes it and the fragment.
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
        if (kind == 0) {
            // The fragment stays until the answer: its registration for the result ends with it.
            fragment.dialog.dismiss();
            fragment.activityResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            return;
        }
        LocationFragment.deny(fragment);
        fragment.dismiss();
    }
}
