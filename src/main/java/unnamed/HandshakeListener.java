package unnamed;

import android.util.Log;
import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

/** Logs the protocol and cipher suite that a finished TLS handshake agreed on. */
public final class HandshakeListener implements HandshakeCompletedListener {
    public final TlsConfig config;

    public HandshakeListener(TlsConfig config) {
        this.config = config;
    }

    @Override
    public void handshakeCompleted(HandshakeCompletedEvent event) {
        String line = event.getSession().getProtocol() + " " + event.getCipherSuite();
        Log.i("TlsSniConnector", line);
        if (config.logger != null) {
            config.logger.log(line);
        }
    }
}
