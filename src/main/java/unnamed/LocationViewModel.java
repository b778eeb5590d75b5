package unnamed;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;

/** The location prompt's model: the fused location client and the last location it found. */
public final class LocationViewModel {
    public final FusedLocationProviderClient client;
    public final MutableLiveData location = new MutableLiveData();

    public LocationViewModel(FusedLocationProviderClient client) {
        this.client = client;
    }

    /** Keeps a location found; none (the device knows no location yet) changes nothing. */
    public final void onLocation(Location found) {
        if (found != null) {
            location.postValue(found);
        }
    }
}
