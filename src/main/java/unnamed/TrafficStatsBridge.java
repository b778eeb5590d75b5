/*
 * Gives WebView JavaScript the device's total transmitted byte count from TrafficStats.
 */
package unnamed;

import android.net.TrafficStats;
import android.webkit.JavascriptInterface;

public final class TrafficStatsBridge {
    @JavascriptInterface
    public final long execute() {
        Object successOrNull;
        try {
            // TrafficStats reports -1 where the count is unsupported, and that value passes
            // through unchanged.
            long j = TrafficStats.getTotalTxBytes();
            successOrNull = Long.valueOf(j);
        } catch (Throwable th) {
            successOrNull = new kotlin.Result.Failure(th);
        }
        // Any throwable is captured as a failure and turned into null here, so the method returns
        // 0 rather than throwing into JavaScript.
        if (successOrNull instanceof kotlin.Result.Failure) {
            successOrNull = null;
        }
        Long l = (Long) successOrNull;
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }
}
