/*
 * Runs the VPN service: a start intent supplies a connection profile, and the service builds a
 * layered connection pipeline and a proto client for it, then reports progress through a
 * notification, a state machine and an IPC receiver. onStartCommand decodes the profile, raises
 * the generation counter in ServiceState under that object's lock, calls startConnection and then
 * scheduleRetry, which hands the connect task to the executor. ServiceState is shared by the
 * intent path, the IPC receiver and the session callbacks, and each read-modify-write of it here
 * happens inside synchronized(state). cleanUp and stopConnection each check state flags first, so
 * stop requests from an intent, from IPC and from onDestroy may overlap.
 */
package com.calvadex.service

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Parcelable
import android.util.Log

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference

import libDTProto.DTProtoClient
import libDTProto.DTProtoClientConfig
import libDTProto.LibDTProto

import unnamed.Action
import unnamed.BhttpInterceptor
import unnamed.CallbackAdapter
import unnamed.ClassLogger
import unnamed.BackgroundTask
import unnamed.ConnectionFlowEvent
import unnamed.ConnectionFlowStateMachine
import unnamed.ConnectionProvider
import unnamed.TaskDispatcher
import unnamed.StartRequest
import unnamed.FontCompat
import unnamed.DefaultStep
import unnamed.EndpointEntry
import unnamed.EndpointResolver
import unnamed.ExecutorHolder
import unnamed.FinalStep
import unnamed.FunctionRef
import unnamed.GenerationCallback
import unnamed.DispatchLambda2
import unnamed.ParamTokenList
import unnamed.InitialStep
import unnamed.IntentExtras
import unnamed.MainThread
import unnamed.MiddleStep
import unnamed.SleepFunction
import unnamed.NetworkWaitHandler
import unnamed.NetworkWatcher
import unnamed.ForegroundStopTask
import unnamed.NotificationUpdateTask
import unnamed.TypedHolder
import unnamed.PayloadRequest
import unnamed.RacingConnector
import unnamed.ProtoClientHandle
import unnamed.ReceiverRegistry
import unnamed.RegistryCallback
import unnamed.RequestStep
import unnamed.ResolverProvider
import unnamed.RouteTarget
import unnamed.SwitchRunnable
import unnamed.ServerAddress
import unnamed.TunnelVpnCallback
import unnamed.ActionParser
import unnamed.TlsConfig
import unnamed.getConnectingLabel
import unnamed.ServiceHandler
import unnamed.ServiceState
import unnamed.ServiceCommandTask
import unnamed.SessionCounter
import unnamed.BackgroundTaskRunnable
import unnamed.SocketFactory
import unnamed.StageConfig
import unnamed.StageContext
import unnamed.StateNotificationObserver
import unnamed.StatusCallback
import unnamed.StreamHandler
import unnamed.StateActionRunner
import unnamed.TlsSniConnector
import unnamed.WakeLockHolder
import unnamed.TunnelSession
import unnamed.VpnConfig
import unnamed.ConnectionState
import unnamed.VpnNotificationManager
import unnamed.ServiceAction
import unnamed.XhttpStage
import unnamed.LocalizedText
import unnamed.Strings
import unnamed.MessageSubscription
import unnamed.IpcAction
import unnamed.registerIpcReceiver
import unnamed.stateMessage
import unnamed.PipelineBuilder
import unnamed.LazyRef
import unnamed.ServiceSettings
import unnamed.StatusDispatcher

/**
 * Lifecycle pairs: onCreate creates the executor, acquires tunnelClientHolder and registers the
 * message receiver; cleanUp releases and unregisters them; onDestroy shuts the executor down.
 */
class QuataNixVpnService : VpnService() {
    /**
     * One registry is shared by the pipeline's adapters, the proto client's resolver callback and
     * reportError, so all of them write to the same log.
     */
    val receiverRegistry = ReceiverRegistry()

    val notifier by lazy { VpnNotificationManager(this) }

    val stateMachine by lazy { ConnectionFlowStateMachine(this) }

    /**
     * Acquired in onCreate and released by cleanUp, which runs at most once per cleaning-up cycle.
     */
    val tunnelClientHolder by lazy { WakeLockHolder(this) }

    /**
     * Serves both as the service's shared status and as the lock object for every change to it.
     */
    val state: ServiceState = ServiceState()

    /**
     * Null before the first start and after cleanUp; a Restart replaces it with a new session
     * built from the same config.
     */
    var connection: TunnelSession? = null

    var stateObserver: StateNotificationObserver? = null

    /**
     * Starting as Disconnected means a stopConnection call before any start dispatches no STOPPING
     * event.
     */
    init {
        state.connectionState = ConnectionState.Disconnected
    }

    val logger = ClassLogger(QuataNixVpnService::class.java)

    /**
     * Null before onCreate and after onDestroy, and scheduleRetry then submits nothing.
     */
    var executor: ExecutorHolder? = null

    val scheduler by lazy { QuataNixPostLoginScheduler(this) }
    val timer by lazy { ConnectTimeoutWatchdog { ConnectionFlowEvent.STOPPED } }

    /**
     * Builds the notification from the current session's profile name, or from the app name when
     * there is no session, and posts the update to the main thread together with the state at call
     * time.
     */
    fun notify(status: String?) {
        val notifier = notifier
        val current = connection
        // The cast throws ClassCastException if the session's config is not a StartRequest.
        val connectionName = (if (current == null) null else (current.config as StartRequest).config.name)
            ?: getAppName()
        MainThread.post(
            NotificationUpdateTask(
                notifier,
                connectionName,
                status,
                state.currentState(),
            ),
        )
    }

    /**
     * Only builds the session and its proto client and does not connect. The caller stores the
     * result in connection and then calls scheduleRetry to run the connect task. The generation is
     * passed into the callbacks of this session only.
     */
    fun startConnection(vpnConfig: StartRequest, generation: Long): TunnelSession? {
        val isCleaningUpRef = FunctionRef(0, state, ServiceState::class.java, "isCleaningUp", "isCleaningUp()Z", 0, 11)
        val generationCallback = GenerationCallback(this, generation)
        val statusCallback = TunnelVpnCallback(this, 0)
        val socketCallback = TunnelVpnCallback(this, 1)
        val protoCallback = TunnelVpnCallback(this, 2)
        val waitingForNetworkRef = FunctionRef(0, this, QuataNixVpnService::class.java, "handleWaitingForNetwork", "handleWaitingForNetwork()V", 0, 12)
        val serviceHandler = ServiceHandler(0, this)
        val server = vpnConfig.runtimeConfig
        val protocol = server.protocol
        val host = server.host
        val port = server.port
        val serviceResolver = EndpointResolver(this)
        val monitorMode = SleepFunction.INSTANCE
        val connectivityManager = applicationContext.getSystemService(ConnectivityManager::class.java)
        val connectivityCheck = TaskDispatcher(22, connectivityManager)
        val networkWaiter = NetworkWatcher(connectivityCheck, monitorMode, 1000L)
        val socketSource = SocketFactory(CallbackAdapter(15, socketCallback))
        val registryAdapter = CallbackAdapter(16, receiverRegistry)
        val endpoints = vpnConfig.endpoints.map { EndpointEntry(it.host, it.address, it.type, it.tag) }
        val resolver = EndpointResolver(endpoints)
        val domain = server.domain
        // The host, the domain and a non-null SNI are each resolved through the profile's endpoint
        // list, with the same port and domain; a null SNI stays null.
        val resolvedHost = resolver.resolve(port, host, domain)
        val resolvedDomain = resolver.resolve(port, domain, domain)
        val sni = server.sni
        val resolvedSni = if (sni != null) resolver.resolve(port, sni, domain) else null
        val endpointCopy = ArrayList<EndpointEntry>()
        val extraSteps = ArrayList<RequestStep>()
        endpoints.toCollection(endpointCopy)
        val stageContext = StageContext(16)
        val builder = PipelineBuilder(stageContext, registryAdapter)
        // Every pipeline starts with the resolved host and port as its first target, whatever the
        // protocol.
        builder.addTarget(RouteTarget(ServerAddress(resolvedHost, port)))

        val pipeline: RacingConnector
        // Three pipeline shapes exist: xhttp and bhttp add a domain target and their HTTP stage,
        // and any other protocol gets a stream stage with optional TLS and payload layers. For
        // example, protocol "tcp" with an empty SNI and an empty payload gives only the host
        // target and one StreamHandler.
        if (protocol == "xhttp") {
            builder.addTarget(RouteTarget(ParamTokenList(resolvedDomain, null, 6), 1))
            if (resolvedSni != null) {
                // An empty SNI is treated like a missing one, so no SNI target is added.
                val sniHost = if (resolvedSni.length > 0) resolvedSni else null
                if (sniHost != null) {
                    builder.addTarget(RouteTarget(ParamTokenList(sniHost, null, 6), 2))
                }
            }
            builder.addStage(XhttpStage(serviceResolver, socketSource, stageContext, resolvedDomain, resolvedSni, server.tlsVersion, registryAdapter))
            pipeline = builder.build()
        } else if (protocol == "bhttp") {
            builder.addTarget(RouteTarget(ParamTokenList(resolvedDomain, null, 6), 1))
            builder.addStage(BhttpInterceptor(serviceResolver, socketSource, stageContext, registryAdapter))
            pipeline = builder.build()
        } else {
            builder.addStage(StreamHandler(serviceResolver, socketSource, stageContext))
            val tlsVersion = server.tlsVersion
            // A non-empty SNI turns on the TLS layer. It also requires tlsVersion: requireNotNull
            // throws IllegalArgumentException, and startConnection does not catch it.
            if (resolvedSni != null && resolvedSni.length != 0) {
                builder.addTarget(RouteTarget(ParamTokenList(resolvedSni, null, 6), 2))
                requireNotNull(tlsVersion) { "TLS version required when TLS is enabled" }
                builder.addStage(TlsSniConnector(TlsConfig(tlsVersion, registryAdapter), stageContext))
            }
            val payload = server.payload
            val payloadPort = server.port
            // With a non-empty payload, a PayloadRequest target is added. It carries the four
            // fixed steps, followed by extraSteps (empty here), and a copy of the endpoint list,
            // then a second StreamHandler stage.
            if (payload.length != 0) {
                val payloadTarget = ParamTokenList(payload, ResolverProvider.DEFAULT, 2)
                val domainTarget = ParamTokenList(resolvedDomain, null, 6)
                val steps = listOf<RequestStep>(InitialStep(), MiddleStep(), DefaultStep.INSTANCE, FinalStep()) + extraSteps
                val entries = endpointCopy.toList()
                builder.addTarget(RouteTarget(PayloadRequest(payloadTarget, domainTarget, steps, entries, payloadPort)))
                builder.addStage(StreamHandler(stageContext, registryAdapter))
            }
            pipeline = builder.build()
        }

        // The provider wraps the built pipeline, and the session keeps it next to the profile so
        // that a Restart can reuse the profile.
        val provider = ConnectionProvider(pipeline)
        val session = TunnelSession(vpnConfig, provider)
        // The guard pairs the service's isCleaningUp check with this session's generation
        // callback, and the network-wait handler, the status callback and the client's callbacks
        // are all wrapped in it.
        val guard = BackgroundTaskRunnable(6, isCleaningUpRef, generationCallback)
        val currentConnectionRef = StateActionRunner(0, provider, ConnectionProvider::class.java, "current", "current()Lcom/network/proxy/core/Connection;", 0, 9)
        val networkWaitHandler = NetworkWaitHandler(networkWaiter, waitingForNetworkRef, guard, 2)
        val guardedCallback = DispatchLambda2(12, guard, statusCallback)
        val guardedStatus = StatusCallback(guard, serviceHandler)
        val registryCallback = RegistryCallback(22, receiverRegistry)
        // The HTTP transports tunnel the proto client over plain TCP
        val clientProtocol = if (protocol != "xhttp" && protocol != "bhttp") protocol else "tcp"
        val counter = SessionCounter(0)
        val config = DTProtoClientConfig()
        config.setHost(host)
        // The client config takes the port as a string, so the number is converted here.
        config.setPort(port.toString())
        config.setUsername(server.username)
        config.setPassword(server.password)
        config.setKeepAliveInterval(30L)
        config.setKeepAliveMaxRetry(5L)
        config.setReconnectDelay(1L)
        config.setProtocol(clientProtocol)
        // Only "tcp", "xhttp" and "bhttp" get a StageConfig that links the client to the
        // pipeline's current connection and the network wait. For any other protocol, for example
        // "udp", null is passed.
        val client: DTProtoClient = LibDTProto.new_(
            config,
            TypedHolder(22, guard, guardedCallback),
            if (protocol != "tcp" && protocol != "xhttp" && protocol != "bhttp") null else StageConfig(guard, currentConnectionRef, networkWaitHandler, 16),
            CallbackAdapter(1, protoCallback),
            TypedHolder(16, guardedStatus, counter),
            EndpointResolver(14, registryCallback, counter),
        )
        // clientRef is cast to an untyped AtomicReference so the client handle can be stored in
        // the session after the client is created.
        @Suppress("UNCHECKED_CAST")
        (session.clientRef as AtomicReference<Any?>).set(ProtoClientHandle(client))
        return session
    }

    /**
     * Does nothing when there is no session or when cleanUp has started. Otherwise it submits the
     * connect task for the current session to the executor.
     */
    fun scheduleRetry() {
        val client = connection ?: return

        synchronized(state) {
            if (state.cleaningUp) return
        }

        val connectTask = BackgroundTask(9, this, client)
        executor?.run {
            try {
                (executorService as ExecutorService).execute(SwitchRunnable(15, connectTask))
            } catch (e: RejectedExecutionException) {
                // executor already shut down
            }
        }
    }

    fun stopConnection() {
        // The state moves to Stopping only from a state other than Stopping or Disconnected, so
        // STOPPING is dispatched once per stop; the session's stop() is still called every time.
        val shouldStopConnection = synchronized(state) {
            if (state.connectionState === ConnectionState.Stopping || state.connectionState === ConnectionState.Disconnected) {
                false
            } else {
                state.connectionState = ConnectionState.Stopping
                true
            }
        }

        if (shouldStopConnection) {
            stateMachine.dispatch(ConnectionFlowEvent.STOPPING)
        }

        connection?.stop()
    }

    /**
     * Each stop path (Stop intent, IPC StopRequested, stopTunnel) ends here: cleanUp first, then
     * stopSelf.
     */
    fun stopService() {
        Log.d("QuataNixVpnService", "Stopping VPN service")
        cleanUp()
        stopSelf()
    }

    fun cleanUp() {
        // The flag is checked and set under the lock, so a second call, such as onDestroy after
        // stopService, returns at once.
        synchronized(state) {
            if (state.cleaningUp) return
            state.cleaningUp = true
            state.running = false
            // Raising the generation means the value held by the running session no longer equals
            // state.generation.
            state.generation = state.generation + 1L
        }

        Log.d("QuataNixVpnService", "Cleaning up VPN service")
        // The session is stopped before the wake lock and the receiver are released.
        stopConnection()

        // Each release step runs even if an earlier one fails
        for (task in arrayOf<Action>(
            FunctionRef(0, tunnelClientHolder, WakeLockHolder::class.java, "release", "release()V", 0, 16),
            FunctionRef(0, this, QuataNixVpnService::class.java, "unregisterMessageReceiver", "unregisterMessageReceiver()V", 0, 17),
            ServiceCommandTask(this, 7),
        )) {
            runCatching { task.invoke() }
        }

        // The session is dropped only after its release steps, and STOPPED is dispatched last.
        connection = null
        stateMachine.dispatch(ConnectionFlowEvent.STOPPED)
    }

    override fun onCreate() {
        super.onCreate()

        Log.d("QuataNixVpnService", "VPN service created")

        executor = ExecutorHolder(29, false)
        tunnelClientHolder.acquire()

        // The observer is created and attached at most once per service instance.
        if (stateObserver == null) {
            StateNotificationObserver(FunctionRef(0, state, ServiceState::class.java, "currentState", "currentState()Lcom/core/vpn/VpnConnectionState;", 0, 15), ServiceCommandTask(this, 6), null, 12)
                .also { stateObserver = it }
                .attach(this)
        }

        // The connecting notification is posted before the message receiver is registered.
        notify(getConnectingLabel())
        registerMessageReceiver()
    }

    override fun onDestroy() {
        Log.d("QuataNixVpnService", "VPN service destroyed")
        // Calls cleanUp again in case the service was destroyed without stopService; if cleanUp
        // already ran, the call returns early.
        cleanUp()

        MainThread.post(ForegroundStopTask(notifier, true))

        getSystemService(NotificationManager::class.java)?.cancel(1661)

        // Wrapped so that a failure here does not stop the executor shutdown and super.onDestroy
        // from running.
        runCatching {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }

        // shutdown lets queued tasks finish but rejects new ones, and scheduleRetry catches that
        // rejection.
        executor?.run { (executorService as ExecutorService).shutdown() }

        executor = null
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        Log.d("QuataNixVpnService", "onStartCommand: ${intent?.action}")

        // A null intent gives no profile to start from, so the service stops and asks not to be
        // restarted.
        if (intent == null) {
            Log.d("QuataNixVpnService", "Null intent, likely system restart")
            stopSelf()
            return START_NOT_STICKY
        }

        when (ActionParser.parse(intent.action)) {
            ServiceAction.Stop -> {
                stopService()
                return START_NOT_STICKY
            }

            // Restart needs an existing session and reuses its profile. It clears cleaningUp,
            // raises the generation, stops the old session and only then builds the new one. The
            // running flag is left as it is.
            ServiceAction.Restart -> {
                val current = connection ?: return START_STICKY
                val cfg = current.config as StartRequest

                val gen = synchronized(state) {
                    state.cleaningUp = false
                    state.connectionState = ConnectionState.Connecting
                    state.generation = state.generation + 1L
                    state.generation
                }

                connection?.stop()
                connection = startConnection(cfg, gen)
                stateMachine.dispatch(ConnectionFlowEvent.CONNECTING)
                notify(getConnectingLabel())
                scheduleRetry()
                return START_STICKY
            }

            else -> {}
        }

        // While running, a new start intent is ignored, and its profile is never read.
        val alreadyRunning = synchronized(state) { state.running }
        if (alreadyRunning) {
            Log.d("QuataNixVpnService", "VPN service already running")
            return START_STICKY
        }

        // On API 34 and above the typed extras helper is used. Older versions use the deprecated
        // call with a safe cast, so a wrong type gives null.
        val vpnConfig: VpnConfig? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            IntentExtras.getVpnConfig(intent)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("vpn_config") as? VpnConfig
        }

        // Missing endpoints become an empty list. A decoding failure is logged and turns into
        // null, so it never throws out of onStartCommand.
        val decoded = vpnConfig?.let {
            runCatching {
                FontCompat.createConfig(
                    it,
                    @Suppress("DEPRECATION")
                    (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            IntentExtras.getVpnEndpoints(intent)
                        } else {
                            intent.getParcelableArrayListExtra<Parcelable>("vpn_endpoints")
                        }
                        ) ?: emptyList(),
                )
            }.also { result ->
                result.exceptionOrNull()?.let { error ->
                    Log.e("QuataNixVpnService", "Invalid QuataNix config: ${error.message}", error)
                }
            }.getOrNull()
        }

        // Without a usable profile the service stops and asks not to be restarted.
        if (decoded == null) {
            stopSelf()
            return START_NOT_STICKY
        }

        // Unlike Restart, this path also sets running, so later start intents are ignored until
        // cleanUp clears it.
        val gen = synchronized(state) {
            state.cleaningUp = false
            state.running = true
            state.connectionState = ConnectionState.Connecting
            state.generation = state.generation + 1L
            state.generation
        }

        // The notification uses the decoded profile's name directly, together with the connecting
        // label.
        connection = startConnection(decoded, gen)
        val notifier = notifier
        MainThread.post(
            NotificationUpdateTask(
                notifier,
                decoded.config.name,
                getConnectingLabel(),
                state.currentState(),
            ),
        )
        scheduleRetry()
        return START_STICKY
    }

    var messageSubscription: MessageSubscription? = null

    // The network is down: the state and the screens show it until the connect task goes on.
    fun handleWaitingForNetwork() {
        // Only the state assignment is locked; the dispatch and the notification follow outside
        // the lock.
        synchronized(state) { state.connectionState = ConnectionState.NoNetwork }
        stateMachine.dispatch(ConnectionFlowEvent.WAITING_NETWORK)
        notify(ConnectionState.NoNetwork.displayName)
    }

    // The waiting-for-network reference's other body (SwitchTask 10, 12): the status signal that
    // puts the service back to waiting, and the connection's profile shown with that state.
    val statusDispatcher = LazyRef<StatusDispatcher> { StatusDispatcher { handleWaitingForNetwork() } }
    val settings = ServiceSettings(this)

    /**
     * Shows the given profile's name, or the app name when it is null, with the current state's
     * display name as the status text.
     */
    fun applyProfile(profile: VpnConfig?) {
        val current = state.currentState()
        MainThread.post(NotificationUpdateTask(notifier, profile?.name ?: getAppName(), current.displayName, current))
    }

    // The screens' requests while the service lives (until cleanUp's unregisterMessageReceiver): a
    // stop request stops the service, a RegisterClient is answered with the current state.
    fun registerMessageReceiver() {
        // Any earlier subscription is cancelled first, so repeated calls leave one receiver.
        messageSubscription?.cancel()
        messageSubscription = registerIpcReceiver(this, { message, _ ->
            when (message.type) {
                IpcAction.StopRequested -> stopService()
                IpcAction.RegisterClient -> stateMessage(state.currentState()).send(this, "")
                else -> {}
            }
        }, 2)
    }

    fun unregisterMessageReceiver() {
        // Clearing the field means a later registerMessageReceiver has nothing left to cancel.
        messageSubscription?.cancel()
        messageSubscription = null
    }

    // A failure of the tunnel goes to the service's log and its notification.
    fun reportError(text: String) {
        // The text is logged before the notification is updated.
        receiverRegistry.log(text)
        notify(text)
    }

    fun stopTunnel() = stopService()

    companion object {
        @Suppress("MayBeConstant")
        @JvmField
        val DEFAULT_FLAG: Int = 0

        // Looks up the app-name entry in the current strings, using a built-in LocalizedText when
        // it is missing. String::class is matched, so the entry's text is returned as a String.
        @JvmStatic
        fun getAppName(): String {
            val entry = Strings.current().entries["LBL_APP_NAME"]
                ?: LocalizedText("LBL_APP_NAME", "QuataNix VPN", null)
            return when (String::class) {
                String::class -> entry.text as String
                CharSequence::class -> entry.asCharSequence() as String
                else -> throw IllegalArgumentException("Type ${String::class} not supported")
            }
        }
    }
}
