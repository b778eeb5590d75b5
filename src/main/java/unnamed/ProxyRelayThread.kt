/*
 * Serves one client connection as an HTTP proxy on its own thread. relayLoop waits on a selector;
 * until a target exists, client bytes go to the header reader, and then handleRequestHeader opens
 * the target channel on the same selector and either answers CONNECT with 200 or forwards a
 * rewritten request. After that, readable data on either channel is copied to the other through
 * writeFully. When the loop ends for any reason, run closes both channels and hands the thread
 * back to the owner callback.
 */
package unnamed

import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.Selector
import java.nio.channels.SocketChannel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.LockSupport

class ProxyRelayThread(
    val clientChannel: SocketChannel,
    val owner: (ProxyRelayThread) -> Unit
) : Thread() {
    /**
     * Unset while the request header is still being read; the isInitialized checks tell the header
     * phase from the relay phase.
     */
    lateinit var server: SocketChannel
    @JvmField var selector: Selector? = null
    val log = LogBridge()
    val requestParser = HttpHeaderReader()
    /**
     * Once set, writeFully stops writing and run no longer logs the failure.
     */
    @JvmField val closed = AtomicBoolean(false)

    companion object {
        // ISO-8859-1 maps each character to a single byte, so the header bytes are exact.
        val CONNECTION_ESTABLISHED_RESPONSE =
            "HTTP/1.1 200 OK\r\nProxy-Agent: ExampleAgent\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
    }

    fun closeChannel(instance: SocketChannel) {
        // Close failures are logged instead of thrown, so closeChannels still reaches the second
        // channel.
        instance.runCatching { close() }.exceptionOrNull()?.let { error ->
            val message = error.message ?: run {
                val entry = Strings.current().entries["LBL_PROXY_CHANNEL_CLOSE_FAILED"]
                    ?: LocalizedText("LBL_PROXY_CHANNEL_CLOSE_FAILED", "Falha ao encerrar o canal do proxy", null)
                entry.text
            }
            log.logResource(message)
        }
    }

    fun closeChannels() {
        closeChannel(clientChannel)
        // A failure before the header was parsed leaves server unset, and reading an unset
        // lateinit property would throw.
        if (!::server.isInitialized) return
        closeChannel(server)
    }

    fun relayLoop() {
        Selector.open().use { selector ->
            this.selector = selector
            clientChannel.configureBlocking(false)
            // Interest set 1 is SelectionKey.OP_READ; the server channel is later registered the
            // same way.
            clientChannel.register(selector, 1)
            val buffer = ByteBuffer.allocate(8192)
            while (clientChannel.isOpen && selector.isOpen) {
                if (selector.select() != 0) {
                    val iterator = selector.selectedKeys().iterator()
                    while (iterator.hasNext()) {
                        val selectionKey = iterator.next()
                        // Removing the key stops the selector from reporting it again on the next
                        // select.
                        iterator.remove()
                        if (selectionKey.isReadable) {
                            val socketChannel = selectionKey.channel() as SocketChannel
                            buffer.clear()
                            val read = socketChannel.read(buffer)
                            // End of stream (-1) or an empty read on either side ends the relay,
                            // and leaving use closes the selector.
                            if (read <= 0) {
                                return
                            }
                            // Until the target is connected, incoming bytes are collected as the request header.
                            if (!::server.isInitialized) {
                                val request = requestParser.readHeaders(read, buffer.array()) ?: continue
                                handleRequestHeader(String(request, Charsets.ISO_8859_1), selector)
                            } else {
                                val otherChannel = if (socketChannel == server) {
                                    clientChannel
                                } else {
                                    server
                                }
                                // Flipping limits the write to the bytes just read, starting at
                                // position 0.
                                buffer.flip()
                                writeFully(otherChannel, buffer)
                            }
                        }
                    }
                }
            }
        }
    }

    fun handleRequestHeader(request: String, selector: Selector) {
        val headerEnd = request.indexOf("\r\n\r\n")
        val headerText = if (headerEnd >= 0) request.substring(0, headerEnd) else request
        val lines = headerText.split("\r\n")
        val requestLine = lines.firstOrNull().orEmpty()
        val methodEnd = requestLine.indexOf(' ')
        val versionStart = requestLine.lastIndexOf(' ')
        require(methodEnd > 0 && versionStart > methodEnd) { "Invalid HTTP request line" }
        val httpVersion = requestLine.substring(versionStart + 1)
        require(httpVersion.isNotBlank()) { "Invalid HTTP version" }

        val method = requestLine.substring(0, methodEnd)
        val url = requestLine.substring(methodEnd + 1, versionStart)

        val headers = linkedMapOf<String, String>()
        // Every header line needs a non-empty name before a colon, otherwise
        // IllegalArgumentException propagates to run; a repeated name keeps its first position but
        // takes the later value.
        for (index in 1 until lines.size) {
            val line = lines[index]
            val delimiter = line.indexOf(':')
            if (delimiter > 0) {
                val key = line.substring(0, delimiter).trim()
                if (key.isNotEmpty()) {
                    headers[key] = line.substring(delimiter + 1).trim()
                } else {
                    throw IllegalArgumentException("Invalid HTTP header")
                }
            } else {
                throw IllegalArgumentException("Invalid HTTP header")
            }
        }

        val target = RequestTarget(url, method)
        val body = if (headerEnd >= 0) request.substring(headerEnd + 4) else ""
        // This open call connects in blocking mode before the channel switches to non-blocking.
        server = SocketChannel.open(InetSocketAddress(target.host, target.port))
        server.configureBlocking(false)
        server.register(selector, 1)

        if (method.equals("CONNECT", ignoreCase = true)) {
            writeFully(clientChannel, ByteBuffer.wrap(CONNECTION_ESTABLISHED_RESPONSE))
        } else {
            val outbound = StringBuilder()
            // The forwarded request line puts target.path in place of the full URL and keeps the
            // client's method, version, headers and any body bytes already read.
            outbound.append(method).append(' ').append(target.path).append(' ').append(httpVersion).append("\r\n")
            headers.forEach { (key: String, value: String) ->
                outbound.append(key).append(": ").append(value).append("\r\n")
            }
            outbound.append("\r\n").append(body)
            writeFully(server, ByteBuffer.wrap(outbound.toString().toByteArray(Charsets.ISO_8859_1)))
        }
    }

    @Throws(IOException::class)
    fun writeFully(
        channel: SocketChannel,
        buffer: ByteBuffer
    ) {
        // The channel is non-blocking, so a write can return 0 when the socket buffer is full; the
        // thread then parks about 1 ms and retries, and stops early if closed is set or the thread
        // is interrupted.
        while (buffer.hasRemaining() && !closed.get() && !currentThread().isInterrupted) {
            if (channel.write(buffer) == 0) {
                LockSupport.parkNanos(1_000_000)
            }
        }
    }

    override fun run() {
        try {
            relayLoop()
        } catch (e: Exception) {
            if (!closed.get()) {
                val message = e.message ?: run {
                    val entry = Strings.current().entries["LBL_PROXY_CONNECTION_FAILED"]
                        ?: LocalizedText("LBL_PROXY_CONNECTION_FAILED", "Falha na conexao do proxy", null)
                    entry.text
                }
                log.logResource(message)
            }
        } finally {
            // The finally block runs after success or failure, so the channels are always closed
            // and the owner is always notified.
            selector = null
            closeChannels()
            this.owner(this)
        }
    }
}
