package unnamed;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;

/** The location prompt's model: the fused location client, the last location it found, and the app (its context and preferences), where a found location is kept for LocationSyncWorker. */
public final class LocationViewModel {
    public final FusedLocationProviderClient client;
    public final MutableLiveData location = new MutableLiveData();
    public final Context context;
    public final PreferenceStore preferences;

    public LocationViewModel(FusedLocationProviderClient client, Context context, PreferenceStore preferences) {
        this.client = client;
        this.context = context;
        this.preferences = preferences;
    }

    /** Keeps a location found; none (the device knows no location yet) changes nothing. */
    public final void onLocation(Location found) {
        if (found != null) {
            location.postValue(found);
        }
    }
}
