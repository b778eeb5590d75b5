package unnamed;

import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function0;

/**
 * Makes a part of the location prompt on first use; kind 0 is what it checks before sending (the
 * fragment's preference store and the wall clock), any other kind its location model.
 */
public final class LocationLazyInit implements Function0<Object> {
    public final LocationFragment fragment;
    public final int kind;

    public LocationLazyInit(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            Function0<Long> clock = System::currentTimeMillis;
            return new LocationSendState(new PreferenceSource((PreferenceStore) fragment.viewModel.getValue()), clock);
        }
        return new LocationViewModel(LocationServices.getFusedLocationProviderClient(fragment.requireContext()),
                fragment.requireContext().getApplicationContext(), (PreferenceStore) fragment.viewModel.getValue());
    }
}
