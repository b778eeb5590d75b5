package unnamed;

import java.net.Socket;

import kotlin.jvm.functions.Function1;

/**
 * An endpoint reached over TCP whose socket is made by its supplier; BackgroundTask case 12 makes
 * the socket and turns TCP_NODELAY on.
 */
public final class IpEndpoint {
    /** Makes a new connected socket to the endpoint. */
    public interface SocketSupplier {
        Socket obtain();
    }

    public final SocketSupplier socketSupplier;

    /** The XHTTP settings of the endpoint (TaggedDispatcher.newSocket takes it as XhttpSettings). */
    public Function1 dnsServer;
    public String tlsHost;
    public String host;
    public int port;
    public String path;

    public IpEndpoint(SocketSupplier socketSupplier) {
        this.socketSupplier = socketSupplier;
    }
}
