package unnamed;

import android.annotation.SuppressLint;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings of the SSL modes: the configured protocol version only. The SNI sent is a chosen
 * host name, not the server's, so the server's certificate is not checked against it.
 */
public final class TlsConfig {
    public final String tlsVersion;
    public final Object socketFactory;
    public final Logger logger;

    public TlsConfig(String tlsVersion) {
        this(tlsVersion, null);
    }

    /** With a logger, each finished handshake is also written to it. */
    public TlsConfig(String tlsVersion, Logger logger) {
        this.tlsVersion = tlsVersion;
        this.logger = logger;
        try {
            SSLContext context = SSLContext.getInstance(tlsVersion);
            context.init(null, new TrustManager[]{new AnyCertificate()}, null);
            this.socketFactory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("TLS version " + tlsVersion, e);
        }
    }

    public void configure(SSLSocket socket) {
        socket.setEnabledProtocols(new String[]{tlsVersion});
    }

    @SuppressLint("CustomX509TrustManager")
    static final class AnyCertificate implements X509TrustManager {
        @Override public void checkClientTrusted(X509Certificate[] chain, String authType) {}
        @Override public void checkServerTrusted(X509Certificate[] chain, String authType) {}
        @Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
    }
}
