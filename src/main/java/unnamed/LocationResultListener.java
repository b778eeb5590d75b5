package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/** What a location request answers to; kind 0 hands the location found to the location model. */
public final class LocationResultListener implements OnSuccessListener<Location> {
    public final LocationViewModel model;
    public final int kind;

    public LocationResultListener(LocationViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Location location) {
        model.onLocation(location);
    }
}
