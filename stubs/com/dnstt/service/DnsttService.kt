// Stand-in for the DNS-tunnel client library (com.dnstt.service), which can't be had: only the
// members that the app calls. It carries no DNS: its client relays TCP from a port on 127.0.0.1
// straight to the server it is given, and prints the line that a real client prints when its
// session has begun. The app watches the client's output itself (BackgroundTask case 11); this
// object holds the watcher of the running client, the client's log and the failure report back to
// the caller.
package com.dnstt.service

import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Logger
import kotlin.concurrent.thread
import kotlin.random.Random
import unnamed.BackgroundTask
import unnamed.DnsttMonitor

/** Told when the tunnel's session has begun, or why the client failed. */
interface DnsttCallback {
    fun onSuccess()

    fun onFailure(message: String)
}

object DnsttService {
    /** The client's own output, one line per message. */
    @JvmField
    val logger: Logger = Logger.getLogger("DnsttService")

    /** The watcher of the client process that runs now, or null. */
    @JvmField
    val activeMonitor: AtomicReference<Any?> = AtomicReference(null)

    /** Logs [message] and hands it to [callback]; a failing callback is only logged. */
    @JvmStatic
    fun reportFailure(callback: DnsttCallback?, message: String) {
        logger.warning(message)
        try {
            callback?.onFailure(message)
        } catch (e: Exception) {
            logger.warning("DNSTT failure callback failed: $e")
        }
    }

    /**
     * Starts the client for [host]:[port] (stopping one that runs) and returns its local port on
     * 127.0.0.1; a watcher thread reads its output and tells [callback].
     */
    @JvmStatic
    fun start(host: String, port: Int, callback: DnsttCallback): Int {
        stop()
        val client = RelayClient(host, port)
        val monitor = DnsttMonitor(client)
        activeMonitor.set(monitor)
        val watcher = Thread({ BackgroundTask(11, monitor, callback).invoke() }, "DnsttMonitor")
        monitor.thread.set(watcher)
        watcher.start()
        return client.server.localPort
    }

    /** Stops the running client; its watcher then ends without reporting. */
    @JvmStatic
    fun stop() {
        (activeMonitor.getAndSet(null) as DnsttMonitor?)?.process?.destroy()
    }

    /** The client as a process: it relays each connection to its port; its output is its log. */
    private class RelayClient(host: String, port: Int) : Process() {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        private val log = PipedOutputStream()
        private val output = PipedInputStream(log)
        private val exited = CountDownLatch(1)

        init {
            // The accepting thread writes the log, so the pipe stays open while it runs.
            thread(isDaemon = true, name = "DnsttRelay") {
                val time = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date())
                log.write("$time begin session %08x\n".format(Random.nextInt()).toByteArray())
                log.flush()
                while (true) {
                    val client = try { server.accept() } catch (e: Exception) { break }
                    thread(isDaemon = true) {
                        val upstream = try { Socket(host, port) } catch (e: Exception) { client.close(); return@thread }
                        thread(isDaemon = true) { copy(client, upstream) }
                        copy(upstream, client)
                    }
                }
                log.close()
                exited.countDown()
            }
        }

        private fun copy(from: Socket, to: Socket) {
            try {
                from.getInputStream().copyTo(to.getOutputStream())
            } catch (e: Exception) {
            }
            from.close()
            to.close()
        }

        override fun getInputStream(): InputStream = output

        override fun getOutputStream(): OutputStream = OutputStream.nullOutputStream()

        override fun getErrorStream(): InputStream = InputStream.nullInputStream()

        override fun waitFor(): Int {
            exited.await()
            return 0
        }

        override fun exitValue(): Int = if (exited.count == 0L) 0 else throw IllegalThreadStateException("running")

        override fun destroy() = server.close()
    }
}
