package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.quatanix.framework.sync.LocationSyncWorker;

/**
 * What a location request answers to; kind 0 hands the location found to the location model,
 * keeps it and queues LocationSyncWorker to send it.
 */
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
        if (location != null) {
            model.preferences.putString(LocationSyncWorker.LAST_LOCATION_KEY, location.getLatitude() + "," + location.getLongitude());
            SessionSync.schedule(model.context, model.preferences, null);
        }
    }
}
