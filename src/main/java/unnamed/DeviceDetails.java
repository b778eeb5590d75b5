package unnamed;

import android.os.Build;

/** The device as the registration describes it: maker and model. */
public final class DeviceDetails {
    private DeviceDetails() {
    }

    public static String deviceDescription() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
