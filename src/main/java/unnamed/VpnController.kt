package unnamed

import android.content.Context
import com.dnstt.service.DnsttCallback
import com.dnstt.service.DnsttService
import com.taldalio.service.SshVpnService
import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * The SSH modes' controller: it holds the running SshVpnService, the current run ([VpnSession])
 * and its state, and tells the screens and the tile of each change through the app's internal
 * messages and the service's notification.
 */
object VpnController : VpnEngine {
    @JvmField
    val instance: VpnController = this

    /**
     * The local SOCKS port that tun2socks feeds and the SSH tunnel serves. A guess, as are the app
     * kept outside the tunnel and port 22 for a config without one: the code names none for SSH.
     */
    const val SOCKS_PORT = 10808

    /** The SshVpnService while it exists. */
    @JvmField
    val serviceRef: AtomicReference<SshVpnService?> = AtomicReference(null)

    @JvmField
    val logger: AppLogger = AppLogger()

    /** The run under way; a run's steps check that it is still this one before they report. */
    @JvmField
    val currentSession: AtomicReference<VpnSession?> = AtomicReference(null)

    /** The run under way, under the name some callers use. */
    @JvmField
    val activeConnection: AtomicReference<*> = currentSession

    /** The settings of the next run, set by the SSH starter before it starts the service. */
    @JvmField
    val pendingConfig: AtomicReference<TunConfig?> = AtomicReference(null)

    /** The connection state, as the screens and the tile show it. */
    @JvmField
    val status: StatusHolder = StatusHolder()

    @JvmField
    val retry: RetryPolicy = RetryPolicy()

    @JvmField
    val vpnStateListener: StateListener = StateListener()

    /** The service's foreground notification. */
    @JvmStatic
    val notifier: ForegroundNotificationController by lazy {
        ForegroundNotificationController({ serviceRef.get() }, NotificationActionController())
    }

    /** The DNS tunnel under the run: enabled in the DNSTT mode, whose client the stop ends (BackgroundTaskRunnable case 8). */
    @JvmField
    val dnstt: AtomicReference<DnsttSession> = AtomicReference(DnsttSession(DnsttSession.Settings(false)))

    /**
     * The SSH modes' starter (ConnectionStarters): keeps the settings of the run in [pendingConfig],
     * then starts SshVpnService with the config, whose start runs them. In the DNSTT mode the
     * DNS-tunnel client to the config's server starts first, and the run goes to its local port once
     * its session has begun (posted, so that the port is known: the starters run on the main thread).
     */
    override fun start(context: Context, config: VpnConfig, list: List<*>) {
        dnstt.set(DnsttSession(DnsttSession.Settings(config.mode() == DnsType)))
        if (!dnstt.get().settings.enabled) return start(context, config, list, config.serverHost, config.serverPort ?: 22)
        val localPort = AtomicInteger()
        localPort.set(DnsttService.start(config.serverHost ?: "", config.serverPort ?: 22, object : DnsttCallback {
            override fun onSuccess() = MainThread.post { start(context, config, list, "127.0.0.1", localPort.get()) }

            override fun onFailure(message: String) = logger.error(message)
        }))
    }

    private fun start(context: Context, config: VpnConfig, list: List<*>, host: String?, port: Int) {
        pendingConfig.set(TunConfig(host ?: "", port, config.username ?: "",
            config.password ?: "", SOCKS_PORT, config.dnsServers.joinToString(","), config.name, true, null) {
            // The connection to the server: to the proxy first in the proxy modes, TLS with the SNI in
            // the SSL modes, the payload before SSH where the config has one (DeferredTask mode 1).
            val settings = ProxySettings("tcp", config.mode(), host, port,
                config.proxyHost, config.proxyPort, config.sni, config.tlsVersion, config.payload ?: "")
            val protector = SocketFactory { socket: Any? -> serviceRef.get()?.protect(socket as Socket) }
            val log = Logger { text, args -> logger.log(if (args.isEmpty()) text else text.format(*args)) }
            DeferredTask(settings, list, EndpointResolver(context), protector, log, 1).invoke() as RacingConnector
        })
        ServiceEngine("com.taldalio.service.SshVpnService").start(context, config, list)
    }

    /** Starts a run with the pending settings, on its own thread; without settings nothing starts. */
    @JvmStatic
    fun start() {
        val service = serviceRef.get() ?: return
        val config = pendingConfig.get() ?: return
        val session = VpnSession(config)
        currentSession.getAndSet(session)?.let { previous ->
            previous.active.set(false)
            previous.connection?.stop()
        }
        status.set(ConnectionState.Connecting)
        val connection = SshConnection(service, logger, config)
        session.connection = connection
        thread(isDaemon = true, name = "SshVpn-Start") {
            SwitchedAction(connection, session, service, 2).invoke(connection)
        }
    }

    /** Ends the current run and a DNSTT run's client (BackgroundTaskRunnable case 8), reports Disconnected, then calls [onStopped]. */
    @JvmStatic
    fun stop(onStopped: () -> Unit) {
        endRun()
        BackgroundTaskRunnable(8, dnstt.get(), onStopped).invoke()
    }

    private fun endRun() {
        currentSession.getAndSet(null)?.let { session ->
            session.active.set(false)
            session.connection?.stop()
        }
        status.set(ConnectionState.Disconnected)
    }

    /** The StartVpn command (and RestartVpn's start): starts the chosen config, as the toggle does. */
    @JvmStatic
    fun execute(context: android.content.Context) = org.koin.core.context.GlobalContext.get().get<VpnStarter>().startVpn(context)

    /** A new run with the same settings; a DNSTT run's client stays and carries it. */
    @JvmStatic
    fun restart() {
        endRun()
        start()
    }

    /** Tells the screens, the tile and the notification of the current state. */
    @JvmStatic
    fun publishState() {
        vpnStateListener.onStateChanged(status.value)
    }

    @JvmStatic
    fun notifyStatus() = publishState()

    /** The run is up: its state goes to the screens and the notification. */
    fun attachService() = publishState()

    /** The connection state; each change is published. */
    class StatusHolder {
        @Volatile
        var value: Any? = ConnectionState.Disconnected
            private set

        fun set(state: Any?) {
            value = state
            publishState()
        }

        fun post(state: Any?) = set(state)
    }

    /** How a failed step waits before it is tried again. */
    class RetryPolicy {
        /** Sleeps the given ms; false when the wait was interrupted. */
        @JvmField
        val delay: (Long) -> Boolean = { ms ->
            try {
                Thread.sleep(ms)
                true
            } catch (e: InterruptedException) {
                false
            }
        }
    }

    /** Sends each connection state to the screens and the tile, and shows it in the notification. */
    class StateListener {
        fun onStateChanged(status: Any?) {
            val service = serviceRef.get() ?: return
            val state = if (status is StatusInfo) status.type else status
            val message = when (state) {
                ConnectionState.Connecting -> IpcAction.Starting
                ConnectionState.Connected -> IpcAction.Connected
                ConnectionState.Stopping -> IpcAction.Stopping
                ConnectionState.Auth -> IpcAction.Authenticating
                ConnectionState.AuthFailed -> IpcAction.AuthFailed
                ConnectionState.NoNetwork -> IpcAction.NoNetwork
                else -> IpcAction.Disconnected
            }
            message.send(service, "")
            // The foreground notification shows the state under the run's name (else the app's
            // label) while the service runs; Disconnected is left to the service's teardown.
            if (state is ConnectionState && state != ConnectionState.Disconnected) {
                val title = currentSession.get()?.tunConfig?.appName
                    ?: service.applicationInfo.loadLabel(service.packageManager).toString()
                MainThread.post(NotificationUpdateTask(notifier, title, state.displayName, state))
            }
        }
    }
}
