package unnamed;

import java.io.IOException;
import java.net.Socket;

import kotlin.jvm.functions.Function1;

/**
 * Makes the sockets a transport pipeline connects with: each is bound, then handed to the
 * protector, so its traffic goes around the VPN and not into it.
 */
public final class SocketFactory {
    public final Function1 protector;

    public SocketFactory(Function1 protector) {
        this.protector = protector;
    }

    public final Socket createSocket() throws IOException {
        Socket socket = new Socket();
        try {
            socket.setTcpNoDelay(true);
            socket.bind(null);
            protector.invoke(socket);
        } catch (IOException | RuntimeException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        return socket;
    }
}
