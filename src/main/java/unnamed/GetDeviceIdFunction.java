package unnamed;

import android.webkit.JavascriptInterface;

/** DtGetDeviceID: the id the backend knows this device by (set at start-up). */
public final class GetDeviceIdFunction {
    public GetDeviceIdFunction() {
    }

    @JavascriptInterface
    public final String execute() {
        return DeviceInfo.id();
    }
}
