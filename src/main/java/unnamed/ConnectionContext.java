package unnamed;

import java.net.Socket;

/**
 * What the connection chain carries from step to step: the TLS server name and the open socket;
 * for a transport pipeline also the address to connect to (request), the host name its HTTP
 * steps name, the payload request to send, and the session an HTTP transport opened instead of a
 * socket.
 */
public final class ConnectionContext {
    public final String sni;
    public final Socket socket;
    public final ServerAddress request;
    public final String host;
    public final Object payload;
    public final Object session;

    public ConnectionContext(String sni, Socket socket) {
        this(sni, socket, null, null, null, null);
    }

    public ConnectionContext(String sni, Socket socket, ServerAddress request, String host, Object payload, Object session) {
        this.sni = sni;
        this.socket = socket;
        this.request = request;
        this.host = host;
        this.payload = payload;
        this.session = session;
    }

    public static ConnectionContext withSocket(ConnectionContext chain, Socket socket) {
        return new ConnectionContext(chain.sni, socket, chain.request, chain.host, chain.payload, chain.session);
    }

    public static ConnectionContext withSession(ConnectionContext chain, Object session) {
        return new ConnectionContext(chain.sni, chain.socket, chain.request, chain.host, chain.payload, session);
    }
}
