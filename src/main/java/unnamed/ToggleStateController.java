package unnamed;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

/**
 * The VPN model's airplane-mode and hotspot toggles: the states their monitors report (kept for
 * the screen and the page), the subscriptions to those monitors, and what activating does on a
 * device whose airplane mode the app can't switch (it opens the system's airplane-mode settings).
 */
public final class ToggleStateController {
    public final AirplaneModeMonitor airplaneMonitor;
    public final HotspotMonitor hotspotMonitor;
    public final MutableLiveData airplaneState = new MutableLiveData();
    public final MutableLiveData hotspotState = new MutableLiveData();
    public TypedHolder airplaneSubscription;
    public TypedHolder hotspotSubscription;
    public final Runnable activationFallback;

    public ToggleStateController(VpnViewModel viewModel) {
        this.airplaneMonitor = viewModel.vpnController;
        this.hotspotMonitor = viewModel.hotspotController;
        final Application application = viewModel.getApplication();
        this.activationFallback = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }
        };
    }

    public final void handleAirplaneState(Object state) {
        airplaneState.postValue(state);
    }

    public final void handleHotspotState(Object state) {
        hotspotState.postValue(state);
    }
}
