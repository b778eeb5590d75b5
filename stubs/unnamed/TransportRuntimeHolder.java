package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

/**
 * Replacement for transport-runtime's TransportRuntime as the upload trigger reaches it (its
 * uploader field is private, and the uploader's upload takes a completion callback): the
 * runtime's own uploader, called with a callback that does nothing.
 */
public final class TransportRuntimeHolder {
    public final Uploader uploader;

    private TransportRuntimeHolder(TransportRuntime runtime) {
        this.uploader = new Uploader(runtime);
    }

    /** The holder of the initialised runtime; TransportRuntime.getInstance throws before that. */
    public static TransportRuntimeHolder getInstance() {
        return new TransportRuntimeHolder(TransportRuntime.getInstance());
    }

    /** Uploads the pending events of one transport context. */
    public static final class Uploader {
        private final TransportRuntime runtime;

        Uploader(TransportRuntime runtime) {
            this.runtime = runtime;
        }

        public void upload(TransportContext context, int attemptNumber) {
            runtime.getUploader().upload(context, attemptNumber, () -> {
            });
        }
    }
}
