/*
 * Logs a stream failure under the BHTTP tag and then tears down the connection. It fails the
 * Multiplexer held in the shared AtomicReference if one is set, and otherwise closes the
 * BhttpSession. kind only chooses the log message: 0 means the download input stream and any other
 * value means the upload output stream. It runs as a Kotlin Function1 taking a Throwable, or
 * through onFatal and onFailure.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreamErrorHandler implements Function1, Listener {
    public final int kind;
    public final String tag;
    /**
     * The reference is read only when a failure occurs, so a multiplexer stored after construction
     * is still used.
     */
    public final AtomicReference socketRef;
    public final BhttpSession closer;

    public StreamErrorHandler(String str, AtomicReference atomicReference, BhttpSession binaryHttpNativeCloser, int i) {
        this.kind = i;
        this.tag = str;
        this.socketRef = atomicReference;
        this.closer = binaryHttpNativeCloser;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        BhttpSession binaryHttpNativeCloser = this.closer;
        AtomicReference atomicReference = this.socketRef;
        String str = this.tag;
        // Any argument that is not a Throwable fails this cast with ClassCastException.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                Log.e("BHTTP", LongFormat.concat("Download input stream reported failure, closing socket ", str, ": ", th.getMessage()), th);
                // Null means no multiplexer has been stored yet, so the session itself is closed
                // instead.
                Multiplexer socket = (Multiplexer) atomicReference.get();
                if (socket != null) {
                    socket.fail(th);
                } else {
                    binaryHttpNativeCloser.close();
                }
                return unit;
            // Any kind other than 0, for example 1, lands here.
            default:
                Log.e("BHTTP", LongFormat.concat("Upload output stream reported failure, closing socket ", str, ": ", th.getMessage()), th);
                Multiplexer socket2 = (Multiplexer) atomicReference.get();
                if (socket2 != null) {
                    socket2.fail(th);
                } else {
                    binaryHttpNativeCloser.close();
                }
                return unit;
        }
    }

    /** The download stream's report of its fatal error. */
    @Override
    public final void onFatal(Throwable error) {
        invoke(error);
    }

    /** The upload workers' report of a chunk that could not be sent. */
    public final void onFailure(Throwable error) {
        invoke(error);
    }
}
