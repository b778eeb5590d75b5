/*
 * Runs one SSH tunnel for the VPN service: the connector supplies a socket, connectSession runs a
 * JSch session over it, and reconnect loops through network waits, backoff and retries until a
 * connection opens or the tunnel is stopped. Socket, session and other live objects sit in atomic
 * references so the retry loop, closeTransport and stop can swap or clear them from different
 * threads. state starts at CREATED; stop sets STOPPED, which both reconnect loops check, and hands
 * teardown to one daemon thread.
 */
package unnamed


import android.net.ConnectivityManager
import com.jcraft.jsch.JSch
import com.jcraft.jsch.Session
import com.taldalio.service.SshVpnService
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.io.InterruptedIOException
import java.net.Socket
import java.security.Provider
import java.security.Security
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

class SshConnection(
    val service: SshVpnService,
    val logger: AppLogger,
    val config: TunConfig,
) {
    var stopThread: Thread? = null

    init {
        // Forces the static initialisation of JschSupport
        JschSupport.version
    }

    @JvmField
    val connector: RacingConnector = config.connectorFactory()
    /** Opens the connected socket that openTransport puts in [socketRef]: the [connector]. */
    val socketFactory: RacingConnector get() = connector
    @JvmField
    val socketRef: AtomicReference<Socket?> = AtomicReference<Socket?>(null)
    @JvmField
    val sessionRef: AtomicReference<SshConnection2?> = AtomicReference<SshConnection2?>(null)
    @JvmField
    val channelRef: AtomicReference<Any?> = AtomicReference<Any?>(null)
    @JvmField
    val forwarderRef: AtomicReference<Any?> = AtomicReference<Any?>(null)
    @JvmField
    val callbackRef: AtomicReference<Any?> = AtomicReference<Any?>(null)
    /**
     * Guards stop so that the shutdown thread starts only once, however often stop is called.
     */
    val stopRequested = AtomicBoolean(false)
    val sleeper = BackoffSleeper(SleepProvider(18))
    val networkWaiter = NetworkWatcher(
        TaskDispatcher(22, service.applicationContext.getSystemService(ConnectivityManager::class.java)),
        SleepFunction.INSTANCE,
        1000L,
    )
    val reporter = StateReporter(null, VpnEventHandler(this, 0), logger::log)
    @JvmField
    val state = AtomicReference(TunnelState.CREATED)

    /** The connection's status: the SSH controller's, so each one set goes to the screens. */
    val status: VpnController.StatusHolder get() = VpnController.status

    /**
     * Runs block and logs only on failure, as the LBL_ERROR text filled with "label: message"; the
     * exception is swallowed, so callers cannot tell that the block failed.
     */
    fun runLogged(label: String, block: () -> Any?) {
        val error = runCatching { block() }.exceptionOrNull() ?: return
        val entry = (Strings.current().entries["LBL_ERROR"]
            ?: LocalizedText("LBL_ERROR", "Erro: %s", null))
            .format("$label: ${error.message}")
        logger.log(entry.text as String)
    }

    /**
     * Closes the session before the socket beneath it and clears both references; an error from
     * either close is ignored, so the second close still runs.
     */
    fun closeTransport() {
        try {
            sessionRef.getAndSet(null)?.close()
        } catch (_: Throwable) {
        }
        try {
            socketRef.getAndSet(null)?.close()
        } catch (_: Throwable) {
        }
    }

    fun connectSession(): Boolean {
        val socket = socketRef.get() ?: return false
        JschSupport.version
        val username = config.username
        val password = config.password
        val host = config.host
        val port = config.port

        // Register BouncyCastle only if it is not installed yet
        try {
            val provider: Provider = BouncyCastleProvider()
            // A failure while registering is ignored, and the session is then built with whatever
            // providers are already installed.
            if (Security.getProvider(provider.name) == null) {
                Security.addProvider(provider)
            }
        } catch (_: Throwable) {
        }

        val jsch = JSch()
        // The password is kept as bytes so it can be zeroed, both when getSession or the setup in
        // apply throws and again once connect succeeds.
        val passwordBytes = password.toByteArray(Charsets.UTF_8)

        val session: Session = try {
            jsch.getSession(username, host, port).apply {
                setPassword(passwordBytes)
                setSocketFactory(SocketFactoryAdapter(socket))
                SshAlgorithms.applyAlgorithms(this)
                // JSch sends a keepalive every 15 seconds and drops the session after 3 unanswered
                // ones, so a dead link is noticed in about 45 seconds.
                setServerAliveInterval(15_000)
                setServerAliveCountMax(3)
                setDaemonThread(true)
                setThreadFactory(DaemonThreadFactory)
            }
        } catch (exception: Exception) {
            passwordBytes.fill(0)
            throw exception
        }
        val newSession = SshConnection2(session, passwordBytes)

        sessionRef.getAndSet(newSession)?.close()
        try {
            try {
                session.connect(20_000)
            } catch (throwable: Throwable) {
                newSession.key.fill(0)
                throw throwable
            }
            passwordBytes.fill(0)
            return session.isConnected
        } catch (exception: Exception) {
            // compareAndSet clears the reference only if it still holds this session, so a session
            // stored meanwhile by another call is kept; the failed session is closed either way
            // and the exception is rethrown.
            sessionRef.compareAndSet(newSession, null)
            newSession.close()
            throw exception
        }
    }

    fun logError(error: Throwable) {
        val entry = (Strings.current().entries["LBL_ERROR"]
            ?: LocalizedText("LBL_ERROR", "Erro: %s", null))
            .format(error.message)
        logger.log(entry.text as String)
    }

    fun reconnect(): Boolean {
        val onRetryDelay = VpnEventHandler(this, 1)
        val closeAction = SwitchTask(0, this, SshConnection::class.java, "closeTransport", "closeTransport()V", 0, 4)
        val onConnectionLost = VpnEventHandler(this, 2)
        val openAction = SwitchTask(0, this, SshConnection::class.java, "openTransport", "openTransport()V", 0, 5)

        var attempt = 0
        while (state.get() != TunnelState.STOPPED) {
            // Wait for the network to come back before trying again
            var networkReady = networkWaiter.isAvailable()
            if (!networkReady) {
                reporter.report(ReportPhase.WAITING_NETWORK)
                while (state.get() != TunnelState.STOPPED) {
                    if (networkWaiter.isAvailable()) {
                        networkReady = true
                        break
                    }
                    // sleep returning false ends the wait and counts as no network.
                    if (!(networkWaiter.sleep(networkWaiter.interval) as Boolean)) break
                }
            }
            // Reached with no network only when the tunnel was stopped or a sleep returned false;
            // the transport is closed and reconnect returns false.
            if (!networkReady) {
                closeAction()
                break
            }

            if (attempt < 0) attempt = 0

            // From the third attempt on, airplane mode is toggled to renew the IP
            val step = if (attempt >= 3) {
                // Trace: attempt 0 connects at once; attempts 1 and 2 wait 2 s and call
                // onRetryDelay; attempt 3 toggles airplane mode and waits 2 s without
                // onRetryDelay, carrying step attempt 0, so the next failure sets attempt to 1 and
                // the cycle repeats.
                RetryStep(0, 2_000L, true)
            } else {
                RetryStep(attempt, if (attempt <= 0) 0L else 2_000L, false)
            }

            if (step.toggleAirplaneMode) IpcAction.AirplaneModeToggle.send(service, "")
            val delayMs = step.delayMs
            val stepAttempt = step.attempt
            if (delayMs > 0L) {
                if (stepAttempt > 0) onRetryDelay(delayMs)
                if (!sleeper.sleep(delayMs)) {
                    closeAction()
                    break
                }
            }

            reporter.report(ReportPhase.CONNECTING)
            // Success returns true and leaves the transport open; an interrupt closes it and ends
            // retrying, and any other error goes to onConnectionLost before the next attempt.
            val throwable = runCatching { openAction() }.exceptionOrNull() ?: return true
            if (throwable is InterruptedIOException || throwable is InterruptedException) {
                closeAction()
                break
            }
            onConnectionLost(throwable)
            attempt = stepAttempt + 1
        }
        return false
    }

    /**
     * Sets STOPPED and clears the callback on every call, so the reconnect loops end at their next
     * check; only the first call starts the shutdown thread, and later calls return that same
     * thread.
     */
    @Synchronized
    fun stop(): Thread? {
        state.set(TunnelState.STOPPED)
        callbackRef.set(null)
        if (!stopRequested.compareAndSet(false, true)) {
            return stopThread
        }
        return thread(start = true, isDaemon = true, name = "SshConnection-Stop", block = { ShutdownTask(this, 0).invoke() })
            .also { stopThread = it }
    }

    companion object {
        /**
         * Walks the throwable and its cause chain, matching lower-cased messages; e.g. a wrapper
         * whose cause says "Auth fail" gives true, and a null throwable gives false.
         */
        @JvmStatic
        fun isAuthFailure(throwable: Throwable?): Boolean = generateSequence(throwable) { it.cause }
            .any { candidate ->
                val message = candidate.message.orEmpty().lowercase()
                "auth fail" in message || "auth cancel" in message || "password" in message
            }
    }

}
