/*
 * A callback that receives one Socket per handleSocket call.
 */
package unnamed;

import java.net.Socket;

public interface SocketListener {
    void handleSocket(Socket socket);
}
