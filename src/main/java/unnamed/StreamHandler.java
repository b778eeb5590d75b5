package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The first step of a transport pipeline: opens the TCP connection to the route's address (as
 * the endpoints resolve it), on a protected socket, and keeps it in the race's state so the race
 * can close it if another attempt wins.
 */
public final class StreamHandler implements Interceptor {
    public final EndpointResolver network;
    public final SocketFactory socketFactory;
    public final StageContext context;

    public StreamHandler(EndpointResolver network, SocketFactory socketFactory, StageContext context) {
        this.network = network;
        this.socketFactory = socketFactory;
        this.context = context;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final ConnectionContext intercept(ConnectionContext chain) throws IOException {
        ServerAddress address = chain.request;
        if (address == null) {
            throw new IOException("Address not provided");
        }
        Socket socket = socketFactory.createSocket();
        if (!context.register(socket)) {
            socket.close();
            throw new IOException("connection cancelled");
        }
        socket.connect(new InetSocketAddress(address.host, address.port), 15000);
        return ConnectionContext.withSocket(chain, socket);
    }
}
