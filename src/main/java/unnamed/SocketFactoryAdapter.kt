package unnamed

import com.jcraft.jsch.SocketFactory
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

/** Hands JSch the socket that is already open (plain or TLS), whatever host and port it asks for. */
class SocketFactoryAdapter(val socket: Socket) : SocketFactory {
    override fun createSocket(host: String?, port: Int): Socket = socket
    override fun getInputStream(socket: Socket): InputStream = socket.getInputStream()
    override fun getOutputStream(socket: Socket): OutputStream = socket.getOutputStream()
}
