/*
 * Consumer that records a profiling status code for one process name. Each accepted Integer is
 * wrapped in ProfilingStatus and then ProfilingManagerInfo. It is encoded as JSON by
 * ProfilingJson.FORMAT and written to that process's profiling-manager-info session file, through
 * the SessionMetadataStore held as the BinaryHttpSession's target.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoWriter implements Consumer {
    public final BinaryHttpSession persistence;
    public final String processName;

    public ProfilingInfoWriter(BinaryHttpSession binaryHttpSession, String str) {
        this.persistence = binaryHttpSession;
        this.processName = str;
    }

    @Override
    public final void accept(Object obj) {
        String processName = this.processName;
        // The argument must be an Integer. Any other type fails this cast, and null fails the
        // unboxing just below.
        Integer integer = (Integer) obj;
        SessionMetadataStore store = (SessionMetadataStore) persistence.target;
        int intValue = integer;
        ProfilingStatus status = new ProfilingStatus(intValue);
        ProfilingManagerInfo info = new ProfilingManagerInfo(status);
        try {
            // This only checks that CODEC is non-null; the encoding itself uses
            // ProfilingJson.FORMAT.
            SessionMetadataStore.CODEC.getClass();
            String json = ProfilingJson.FORMAT.encode(info);
            SessionMetadataStore.writeTextFile(store.fileStore.getSessionFile(processName, "profiling-manager-info"), json);
        } catch (IOException e) {
            // Only IOException is caught. A failed write logs a warning and the status is dropped,
            // while other exceptions reach the caller.
            Log.w("FirebaseCrashlytics", "Could not persist Profiling Manager info " + processName, e);
        }
    }
}
