package unnamed;

import java.net.Socket;

/** What the connection chain carries from step to step: the TLS server name and the open socket. */
public final class ConnectionContext {
    public final String sni;
    public final Socket socket;

    public ConnectionContext(String sni, Socket socket) {
        this.sni = sni;
        this.socket = socket;
    }

    public static ConnectionContext withSocket(ConnectionContext chain, Socket socket) {
        return new ConnectionContext(chain.sni, socket);
    }
}
