/*
 * Sends an acknowledgement frame (type 4, the stored position, no payload) on the stream's source
 * when run. Kind 0 swallows any failure silently. Any other kind wraps a failure in a Result and
 * logs its message under the BHTTP tag. Neither kind rethrows, so the caller never sees a send
 * error.
 */
package unnamed;

import android.util.Log;

public final class AckTask implements Runnable {
    public final int kind;
    public final BhttpDownloadStream stream;
    public final long position;

    /**
     * The argument order (stream, position, kind) differs from the field order.
     */
    public AckTask(BhttpDownloadStream stream, long j, int i) {
        this.kind = i;
        this.stream = stream;
        this.position = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.stream.source.sendFrame((byte) 4, this.position, null);
                } catch (Throwable th) {
                }
                return;
            default:
                Object outcome;
                try {
                    this.stream.source.sendFrame((byte) 4, this.position, null);
                    outcome = kotlin.Unit.INSTANCE;
                } catch (Throwable th2) {
                    outcome = new kotlin.Result.Failure(th2);
                }
                Throwable exceptionOrNull2 = Results.exceptionOrNull(outcome);
                if (exceptionOrNull2 != null) {
                    Log.d("BHTTP", "BHTTP download ACK " + this.position + " failed: " + exceptionOrNull2.getMessage());
                    return;
                }
                return;
        }
    }
}
