package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' messenger IPC client (not served): one per package, numbering its
 * requests. Play services is absent here, so each request fails as the real client's does then.
 */
public final class RequestSender {
    private static final Map<String, RequestSender> instances = new HashMap<>();

    /** The id the next request is sent under; callers take it under this object's lock. */
    public int nextRequestId;

    public static synchronized RequestSender getInstance(String packageName) {
        RequestSender sender = instances.get(packageName);
        if (sender == null) {
            sender = new RequestSender();
            instances.put(packageName, sender);
        }
        return sender;
    }

    public Task send(ServiceRequest request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
