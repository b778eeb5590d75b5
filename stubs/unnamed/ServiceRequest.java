package unnamed;

import android.os.Bundle;

/** Stand-in for a one-way request to Play services' messenger: its id, what it asks for and its data. */
public final class ServiceRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int flags;

    public ServiceRequest(int requestId, int what, Bundle data, int flags) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
