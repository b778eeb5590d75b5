package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An XHTTP session seen as a socket (as Multiplexer is for BHTTP): reads come from its download
 * stream, writes go to its upload stream; close ends both streams and the session, once.
 */
public final class XhttpSocket extends Socket {
    public final XhttpSession session;
    public XhttpDownloadInputStream download;
    public XhttpUploadOutputStream upload;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /** Ends the connection the streams belong to, for a socket made from bare streams. */
    public kotlin.jvm.functions.Function0<?> onClose;

    public XhttpSocket(XhttpSession session) {
        this.session = session;
    }

    public XhttpSocket(InputStream download, OutputStream upload, kotlin.jvm.functions.Function0<?> onClose) {
        this.session = null;
        this.download = (XhttpDownloadInputStream) download;
        this.upload = (XhttpUploadOutputStream) upload;
        this.onClose = onClose;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (closed.get()) {
            throw new IOException("XHTTP socket closed");
        }
        return download;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if (closed.get()) {
            throw new IOException("XHTTP socket closed");
        }
        return upload;
    }

    @Override
    public boolean isConnected() {
        return !closed.get();
    }

    @Override
    public boolean isClosed() {
        return closed.get();
    }

    @Override
    public void close() {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        try {
            if (upload != null) {
                upload.close();
            }
        } catch (Exception ignored) {
        }
        try {
            if (download != null) {
                download.close();
            }
        } catch (Exception ignored) {
        }
        if (session != null) {
            session.close();
        }
        if (onClose != null) {
            onClose.invoke();
        }
    }
}
