package unnamed;

import android.net.TrafficStats;
import android.webkit.JavascriptInterface;

/** DtGetNetworkDownloadBytes: the bytes the device received since boot; 0 when they can't be read. */
public final class GetNetworkDownloadBytesFunction {
    public GetNetworkDownloadBytesFunction() {
    }

    @JavascriptInterface
    public final long execute() {
        try {
            long bytes = TrafficStats.getTotalRxBytes();
            return bytes < 0 ? 0L : bytes;
        } catch (Throwable t) {
            return 0L;
        }
    }
}
