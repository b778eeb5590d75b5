package unnamed;

import android.webkit.JavascriptInterface;

/** DtIgnoreBatteryOptimizations: asks the screen to request that battery optimizations skip the app. */
public final class IgnoreBatteryOptimizationsFunction {
    public final SystemBridge bridge;

    public IgnoreBatteryOptimizationsFunction(SystemBridge bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final void execute() {
        bridge.request(SystemRequest.IGNORE_BATTERY_OPTIMIZATIONS);
    }
}
