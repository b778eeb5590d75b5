/*
 * Blocking task for one direction of a stream bridge. It copies bytes from input to output until
 * end of stream, logs unexpected failures, and always runs the closer afterwards.
 */
package unnamed;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Copies an input stream into an output stream until end of stream, then runs the completion callback.
 */
public final class SocketPipeTask implements BlockingTask {

    public final InputStream input;
    public final OutputStream output;
    public final AtomicBoolean closed;
    public final ActionGroup reporter;
    public final String direction;
    public final SessionTask closer;

    public SocketPipeTask(InputStream input, OutputStream output,
                          AtomicBoolean closed,
                          ActionGroup reporter,
                          String direction,
                          SessionTask closer) {
        this.input = input;
        this.output = output;
        this.closed = closed;
        this.reporter = reporter;
        this.direction = direction;
        this.closer = closer;
    }

    @Override
    public final Object run() {
        InputStream input = this.input;
        OutputStream output = this.output;
        AtomicBoolean closed = this.closed;
        ActionGroup reporter = this.reporter;
        String direction = this.direction;
        SessionTask closer = this.closer;
        try {
            // One 32 KiB buffer is reused for every read.
            byte[] buffer = new byte[32 * 1024];
            while (true) {
                int read = input.read(buffer);
                if (read < 0) {
                    break;
                }
                if (read == 0) {
                    continue;
                }
                output.write(buffer, 0, read);
                // Flushing after each chunk makes buffered output streams forward the data at
                // once.
                output.flush();
            }
        } catch (Throwable t) {
            // Failures after the shared closed flag is set are not logged. The reporter's second
            // action can also suppress the log by returning true.
            if (!closed.get()) {
                if (!((Boolean) ((NoArgFunction) reporter.secondAction).invoke()).booleanValue()) {
                    Log.e("SocketBridgeOpener",
                            StringHelper.concat("Socket bridge failed direction=", direction, ": ",
                                    t.getMessage()), t);
                }
            }
        } finally {
            // The closer runs on every exit, whether at end of stream or after an exception, so it
            // is never skipped.
            closer.execute();
        }
        return kotlin.Unit.INSTANCE;
    }
}
