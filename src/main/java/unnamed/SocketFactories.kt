package unnamed

import java.net.Socket

/** A new socket from the factory, bound and protected (the bound reference "createSocket" of SwitchTask case 0). */
fun SocketFactory.compute(): Socket = createSocket()
