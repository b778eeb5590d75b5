package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** A fragment's result callback. Kind 7 is LocationFragment's location permission: once granted, the location is sent; refused, the denial is recorded. */
public final class FragmentCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object fragment;

    public FragmentCallback(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (Boolean.TRUE.equals(result)) {
            ((LocationFragment) fragment).requestLocation();
        } else {
            LocationFragment.deny((LocationFragment) fragment);
        }
    }
}
