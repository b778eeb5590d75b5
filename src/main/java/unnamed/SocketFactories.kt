package unnamed

import java.net.Socket
import javax.net.SocketFactory

/** A new unconnected socket from the factory (the bound reference "createSocket" of SwitchTask case 0). */
fun SocketFactory.compute(): Socket = createSocket()
