package unnamed

import android.util.Log
import com.jcraft.jsch.ChannelDirectTCPIP
import com.jcraft.jsch.JSchException
import com.jcraft.jsch.Session
import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SSH tunnel's local SOCKS5 server on 127.0.0.1:[port], where tun2socks sends its
 * connections: each client's CONNECT is carried over the SSH [session] as a direct-tcpip channel.
 * The accept loop is DispatchTask kind 0 and holds one of [slots] for each client; [close] stops
 * accepting and drops every client.
 */
class SocksForwarder(private val session: Session, private val port: Int) : Closeable {
    @JvmField
    val running = AtomicBoolean(true)

    @JvmField
    val serverSocket = ServerSocket()

    @JvmField
    val slots = Semaphore(MAX_CLIENTS)

    @JvmField
    val clients: MutableSet<Socket> = Collections.newSetFromMap(ConcurrentHashMap<Socket, Boolean>())

    init {
        serverSocket.reuseAddress = true
        serverSocket.bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port))
        val acceptLoop = DispatchTask(0, this, SocksForwarder::class.java, "acceptLoop", "acceptLoop()V", 0, 0)
        Thread(null, { acceptLoop.invoke() }, "SshSocks-Accept").apply { isDaemon = true }.start()
    }

    /** Serves one client; a failure ends that client only and is logged. */
    fun handleClient(socket: Socket) {
        try {
            forward(socket)
        } catch (e: Exception) {
            Log.w("SshSocks", "SOCKS forwarding failed (${e::class.java.simpleName})")
        }
    }

    /**
     * Runs the SOCKS5 exchange with [socket] (no authentication, CONNECT only), then copies bytes
     * both ways between the client and the SSH channel until the server side ends.
     */
    @Throws(IOException::class)
    fun forward(socket: Socket) {
        socket.tcpNoDelay = true
        val input = socket.getInputStream()
        val output = socket.getOutputStream()
        val greeting = DataInputStream(input)
        if (greeting.readUnsignedByte() != 5) {
            throw SocksException(1)
        }
        val methods = ByteArray(greeting.readUnsignedByte())
        greeting.readFully(methods)
        if (!methods.contains(0.toByte())) {
            // No acceptable method: only "no authentication" is offered on the loopback port.
            output.write(byteArrayOf(5, 0xFF.toByte()))
            output.flush()
            return
        }
        output.write(byteArrayOf(5, 0))
        output.flush()

        // The request has the reply's layout, its second byte being the command.
        val request = try {
            AndroidUtils.readSocksAddress(input)
        } catch (e: SocksException) {
            reply(output, e.code)
            throw e
        }
        if (request.reply != 1) {
            reply(output, 7)
            return
        }

        val channel = session.openChannel("direct-tcpip") as ChannelDirectTCPIP
        channel.setHost(request.address)
        channel.setPort(request.port)
        channel.setOrgIPAddress(socket.inetAddress.hostAddress)
        channel.setOrgPort(socket.port)
        val fromServer = channel.inputStream
        val toServer = channel.outputStream
        try {
            try {
                channel.connect(CONNECT_TIMEOUT_MS)
            } catch (e: JSchException) {
                reply(output, 5)
                throw IOException("direct-tcpip to ${request.address}:${request.port} failed", e)
            }
            reply(output, 0)
            val upstream = Thread(null, {
                try {
                    copy(input, toServer)
                } catch (ignored: IOException) {
                } finally {
                    runCatching { toServer.close() }
                }
            }, "SshSocks-Upstream")
            upstream.isDaemon = true
            upstream.start()
            try {
                copy(fromServer, output)
            } catch (ignored: IOException) {
            }
        } finally {
            channel.disconnect()
        }
    }

    override fun close() {
        running.set(false)
        runCatching { serverSocket.close() }
        for (client in clients.toList()) {
            runCatching { client.close() }
        }
    }

    private fun reply(output: OutputStream, code: Int) {
        output.write(byteArrayOf(5, code.toByte(), 0, 1, 0, 0, 0, 0, 0, 0))
        output.flush()
    }

    private fun copy(from: InputStream, to: OutputStream) {
        val buffer = ByteArray(16 * 1024)
        while (true) {
            val read = from.read(buffer)
            if (read < 0) return
            to.write(buffer, 0, read)
            to.flush()
        }
    }

    companion object {
        const val MAX_CLIENTS = 64
        const val CONNECT_TIMEOUT_MS = 10_000
    }
}
