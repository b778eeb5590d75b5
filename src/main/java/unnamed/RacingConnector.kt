/*
 * Opens one Socket by racing several connection attempts on an executor and keeping the first to
 * succeed. The shared StageContext is marked active before the race and reset after it, whether
 * the race succeeds or fails. close also resets it and can shut the executor down.
 */
package unnamed


import java.io.Closeable
import java.net.Socket
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class RacingConnector(
    val executor: ExecutorService,
    val attempts: List<Interceptor>,
    val connectionFactory: RouteSequence,
    val state: StageContext,
    val logger: Logger,
    val shutdownOnClose: Boolean
) : Closeable {

    val closed = AtomicBoolean(false)
    val connecting = AtomicBoolean(false)

    fun connect(): Socket {
        // Only one connect may run at a time; a concurrent second call fails with
        // IllegalStateException instead of waiting.
        if (!connecting.compareAndSet(false, true)) {
            error("Connection is already executing")
        }
        try {
            synchronized(state) {
                if (closed.get()) {
                    throw IllegalStateException("Connection is closed")
                }
                (state.active as AtomicBoolean).set(true)
            }

            val sockets = CollectionUtils.toList(
                AttemptSequence(connectionFactory, AttemptFactory(5, this), 1)
            )

            // invokeAny rejects an empty collection, so an empty attempt list is reported here
            // with a clearer message.
            if (sockets.isEmpty()) {
                throw IllegalStateException("No connection attempts were generated")
            }

            reportAttemptCount(sockets.size)
            // The attempts race; the first one to succeed wins
            val selected = executor.invokeAny(sockets) as Socket
            // The winning socket leaves the pending set before the finally block calls reset.
            synchronized(state) {
                (state.pending as LinkedHashSet<Socket>).remove(selected)
            }
            return selected
        } finally {
            state.reset()
            // Cleared on failure as well, so connect can be called again.
            connecting.set(false)
        }
    }

    /** The same as connect, under the name openTransport (SwitchTask case 5) uses. */
    fun createSocket(): Socket = connect()

    override fun close() {
        // compareAndSet makes close idempotent: only the first call resets state or shuts the
        // executor down.
        if (closed.compareAndSet(false, true)) {
            state.reset()
            if (shutdownOnClose) {
                executor.shutdownNow()
            }
        }
    }

    fun reportAttemptCount(count: Int) {
        val value = StringUtils.pad(2, count.toString())
        val entry = (Strings.current().entries["LBL_QUANTITY_PROCESS"] as LocalizedText?
            ?: LocalizedText("LBL_QUANTITY_PROCESS", "<b>PROCESSOS: %s</b>", null)).format(value)
        logger.log(entry.text as String)
    }
}
