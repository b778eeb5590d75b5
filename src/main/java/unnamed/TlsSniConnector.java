/*
 * Turns an already connected plain socket into a TLS socket that sends a given SNI host name and
 * runs the handshake. It returns a context carrying the TLS socket only if the guard accepts the
 * connection. A missing SNI or socket is rejected before any TLS work begins. A failed handshake
 * or a refused connection closes the TLS socket and throws.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSniConnector implements Interceptor {
    public final TlsConfig tlsConfig;
    public final ConnectionGuard tlsVerifier;

    public TlsSniConnector(TlsConfig tlsConfig, ConnectionGuard tlsVerifier) {
        this.tlsConfig = tlsConfig;
        this.tlsVerifier = tlsVerifier;
    }

    @Override
    public final int getOrder() {
        return 1;
    }

    @Override
    public final ConnectionContext intercept(ConnectionContext chain) throws IOException {
        String sni = chain.sni;
        if (sni != null) {
            Socket socket = chain.socket;
            if (socket != null) {
                String hostAddress = socket.getInetAddress().getHostAddress();
                TlsConfig config = this.tlsConfig;
                // The peer is named by its IP address string, so the host name reaches the server
                // only through the SNI set below; autoClose true makes closing the TLS socket also
                // close the plain one.
                SSLSocket sslSocket = (SSLSocket) ((SSLSocketFactory) config.socketFactory).createSocket(socket, hostAddress, socket.getPort(), true);
                try {
                    SSLParameters parameters = sslSocket.getSSLParameters();
                    parameters.setServerNames(Collections.singletonList(new SNIHostName(sni)));
                    sslSocket.setSSLParameters(parameters);
                    config.configure(sslSocket);
                    sslSocket.addHandshakeCompletedListener(new HandshakeListener(config));
                    int timeout = socket.getSoTimeout();
                    try {
                        // The handshake gets 30 seconds, and the finally block restores the
                        // socket's earlier timeout whether the handshake succeeds or throws.
                        sslSocket.setSoTimeout(30000);
                        sslSocket.startHandshake();
                    } finally {
                        sslSocket.setSoTimeout(timeout);
                    }
                } catch (Throwable th) {
                    try {
                        sslSocket.close();
                    } catch (Throwable e) {}
                    throw th;
                }
                if (this.tlsVerifier.accept(socket, sslSocket)) {
                    return ConnectionContext.withSocket(chain, sslSocket);
                }
                try {
                    sslSocket.close();
                } catch (Throwable t) {
                }
                throw new IllegalStateException("TLS connection cancelled");
            } else {
                throw new IllegalArgumentException("Socket not provided");
            }
        } else {
            throw new IllegalArgumentException("SNI not provided");
        }
    }
}
