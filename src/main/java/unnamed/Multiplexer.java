package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A BHTTP session seen as a socket: reads come from its download stream, writes go to its upload
 * stream. close runs the close handler once; fail tears everything down after a stream failed.
 */
public final class Multiplexer extends Socket {
    public final BhttpDownloadStream download;
    public final BhttpUploadOutputStream upload;
    public final BhttpSession session;
    public final Runnable closeHandler;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public Multiplexer(BhttpDownloadStream download, BhttpUploadOutputStream upload, BhttpSession session,
            Runnable closeHandler) {
        this.download = download;
        this.upload = upload;
        this.session = session;
        this.closeHandler = closeHandler;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (closed.get()) {
            throw new IOException("BHTTP socket closed");
        }
        return download;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if (closed.get()) {
            throw new IOException("BHTTP socket closed");
        }
        return upload;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean isClosed() {
        return closed.get();
    }

    /** After a stream failed: the reader sees the error, the writer stops, the session ends. */
    public final void fail(Throwable error) {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        Log.w("BHTTP", "BHTTP socket " + session.sessionId + " failed: " + error.getMessage());
        download.abort(error);
        upload.abort();
        session.abort();
        closeQuietly();
    }

    @Override
    public synchronized void close() {
        if (closed.compareAndSet(false, true)) {
            closeHandler.run();
            closeQuietly();
        }
    }

    private void closeQuietly() {
        try {
            super.close();
        } catch (IOException ignored) {
        }
    }
}
