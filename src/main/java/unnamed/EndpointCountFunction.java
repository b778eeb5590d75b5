package unnamed;

import android.webkit.JavascriptInterface;

/** DtEndpointCount: how many endpoints the VPN start hands to the service. */
public final class EndpointCountFunction {
    public final DiagnosticRepository bridge;

    public EndpointCountFunction(DiagnosticRepository bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public final int execute() {
        return bridge.endpointCount();
    }
}
