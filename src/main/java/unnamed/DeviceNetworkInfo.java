package unnamed;

import android.content.Context;

/** The device's network, as the main screen's network-change handling reads it. */
public final class DeviceNetworkInfo {
    public final Context context;

    public DeviceNetworkInfo(Context context) {
        this.context = context.getApplicationContext();
    }
}
