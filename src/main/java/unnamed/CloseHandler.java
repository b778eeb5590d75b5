package unnamed;

import android.util.Log;

/**
 * Closes a BHTTP socket's parts (kind 1, the only kind): the upload first so its last bytes are
 * sent, then the download (which sends its last ack), then the session.
 */
public final class CloseHandler implements Runnable {
    public final String sessionId;
    public final BhttpDownloadStream download;
    public final BhttpUploadOutputStream upload;
    public final BhttpSession session;
    public final int kind;

    public CloseHandler(String sessionId, BhttpDownloadStream download, BhttpUploadOutputStream upload,
            BhttpSession session, int kind) {
        this.sessionId = sessionId;
        this.download = download;
        this.upload = upload;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.i("BHTTP", "Closing BHTTP socket sessionId=" + sessionId);
        try {
            upload.close();
        } catch (Exception e) {
            Log.d("BHTTP", "BHTTP upload close failed: " + e.getMessage());
        }
        download.close();
        session.close();
    }
}
