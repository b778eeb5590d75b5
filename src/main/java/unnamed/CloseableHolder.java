package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableHolder {

    public final SessionHelper lruIndex = new SessionHelper(25);

    /**
     * entries and pendingKeys keep insertion order.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final LinkedHashSet pendingKeys = new LinkedHashSet<>();

    /**
     * volatile so a write on one thread is seen by reads on any other.
     */
    public volatile boolean closed;

    // Closes the resource if there is one; a failure is handed to Fail.report.
    public static void closeQuietly(AutoCloseable closeable) {
        try {
            if (closeable != null) {
                HashUtil.close(closeable);
            }
        } catch (Exception e) {
            Fail.report(e);
        }
    }


}
