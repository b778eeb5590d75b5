/*
 * Drives the VPN engine as a process-wide singleton built around one native core controller and
 * one NetworkStateHolder, whose snapshot the lifecycle methods swap with compare-and-set. start
 * launches the service with the config, loadProfile stores a session, and startCore runs the core
 * loop and marks the session active with a watchdog that is handed restartCore. disconnect clears
 * the sessions and stops the core. restartCore, startCore and disconnect stop the core on a
 * separate Xray-StopLoop thread, and stopLoopRequested lets only one such thread start until
 * startCore resets it. The watchdog field changes only under the object's lock.
 */
package unnamed


import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.alrevex.config.ServerConfig
import com.alrevex.config.XrayProfile
import com.alrevex.service.XrayVpnService

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.concurrent.thread
import kotlin.reflect.KClass

import libv2ray.CoreController
import libv2ray.Libv2ray

object XrayController : VpnEngine {

    /**
     * Set in startCore under the object's lock and cleared by clearLoop; at most one watchdog is
     * held at a time.
     */
    @JvmField
    var watchdog: Watchdog? = null

    /**
     * Created by the first start call; later start calls reuse it, because nothing in this object
     * clears it.
     */
    @JvmField
    var logServer: LogSocketServer? = null

    /**
     * Created once when the object initialises; its isRunning flag decides whether a stop thread
     * is needed and whether startCore may proceed.
     */
    @JvmField
    val coreController: CoreController = Libv2ray.newCoreController(TaggedDispatcher(7))

    // Runtime state and thread registries
    @JvmField
    val serviceRef = AtomicReference<VpnServiceHandle?>(null)

    /**
     * Flipped from false to true before an Xray-StopLoop thread starts, so repeated stop requests
     * start only one. startCore sets it back to false before running the loop.
     */
    @JvmField
    val stopLoopRequested = AtomicBoolean(false)

    /**
     * Holds the latch handed to the current restart thread. restartCore swaps in a new one and
     * counts the old one down, and disconnect counts it down and clears it, so anything awaiting
     * the old latch is released.
     */
    @JvmField
    val restartLatch = AtomicReference<CountDownLatch?>(null)

    /**
     * Holds the connection snapshot; its state reference is the one startCore and disconnect
     * compare and swap.
     */
    @JvmField
    val state = NetworkStateHolder()

    @JvmField
    val serviceKey = NotificationActionController(XrayVpnService::class.java)

    /**
     * Forwards state changes to state::updateState; its publish and publishStart calls announce
     * the core's start, stopping and stopped events.
     */
    @JvmField
    val stateCallbacks = StateDispatcher(state::updateState, DispatchHooks(25), DispatchHooks(26))

    /**
     * Created on the first read of value; postNotification and disconnect use it as the foreground
     * notification controller.
     */
    @JvmField
    val lazyNotifier = SynchronizedLazy(ServiceTask(10))

    /** The connection state the screens show, kept in [state]. */
    @JvmField
    val serviceState = ConnectionStateSink(state::updateState)

    // ----- Network Availability -----
    @JvmStatic
    fun waitForNetwork(shouldContinue: () -> Boolean): Boolean {
        // Returns false at once when there is no service. If the network is already available it
        // returns true without calling the wait-start task. Otherwise it calls that task once,
        // then each round checks shouldContinue, then availability, then sleeps one second, and
        // returns false when shouldContinue or the sleep says to stop.
        val handle = getService() ?: return false
        val context: Context = handle as XrayVpnService
        val sleeper = SleepFunction.INSTANCE
        val connectivityManager = context.applicationContext.getSystemService(ConnectivityManager::class.java)
        val networkWatcher = NetworkWatcher(TaskDispatcher(22, connectivityManager), sleeper, 1000L)
        val onWaitStarted: () -> Any? = ServiceTask(9)
        if (!networkWatcher.isAvailable()) {
            onWaitStarted()
            while (true) {
                if (!shouldContinue()) {
                    return false
                }
                if (networkWatcher.isAvailable()) {
                    break
                }
                if (!(networkWatcher.sleep.invoke(networkWatcher.interval) as Boolean)) {
                    return false
                }
            }
        }
        return true
    }

    // ----- Service Access -----
    @JvmStatic
    fun getService(): VpnServiceHandle? = serviceRef.get()

    /**
     * Falls back to a built-in label when the current strings lack LBL_APP_NAME. The type is fixed
     * to String, so the first branch returns the plain text.
     */
    @JvmStatic
    fun getAppName(): String {
        var text = Strings.current().entries["LBL_APP_NAME"] as LocalizedText?
        if (text == null) {
            text = LocalizedText("LBL_APP_NAME", "Orbit Link", null)
        }
        val type: KClass<*> = String::class
        if (type == String::class) {
            return text.text
        }
        if (type == CharSequence::class) {
            return text.asCharSequence() as String
        }
        error("Type ${String::class} not supported")
    }

    /**
     * beforeStart runs on the caller's thread before start, so the thread can be registered before
     * it runs. The daemon flag keeps it from holding the process open.
     */
    @JvmStatic
    fun startDaemonThread(
        controller: XrayController,
        name: String,
        beforeStart: (Thread) -> Unit,
        afterComplete: (Thread) -> Unit,
        restartTask: (Thread) -> Any?
    ) {
        val thread = Thread(WorkerTask(28, ThreadStep(restartTask), ThreadStep(afterComplete)), name)
        thread.isDaemon = true
        beforeStart(thread)
        thread.start()
    }

    /**
     * uuid passes through emptyToNull, and a null result skips the pattern check; otherwise it
     * must match the pattern or ConfigException is thrown. Name and xray config are required.
     * Returns false and leaves state unchanged when the server config cannot be parsed or the
     * runtime config cannot be built; otherwise it stores the session through SessionUpdate(0).
     */
    @JvmStatic
    fun loadProfile(service: XrayVpnService, config: VpnConfig): Boolean {
        val uuid = DatabaseUtil.emptyToNull(config.uuid)
        if (uuid != null && !XrayProfile.UUID_PATTERN.matches(uuid)) {
            throw ConfigException("Invalid uuid")
        }
        val profile = XrayProfile(
            DatabaseUtil.requireField(config.name, "name"),
            config.mode,
            DatabaseUtil.requireField(config.xrayConfig, "xray"),
            uuid,
            DatabaseUtil.emptyToNull(config.extra)
        )
        val serverConfig: ServerConfig? = profile.parseServerConfig()
        var session: XraySession? = null
        if (serverConfig != null) {
            val runtimeConfig = profile.buildRuntimeConfig(service, serverConfig)
            if (runtimeConfig != null) {
                session = XraySession(profile, serverConfig, runtimeConfig)
            }
        }
        if (session == null) {
            return false
        }
        state.state.updateAndGet(SessionUpdate(0, session))
        return true
    }

    /**
     * Reads the label and status from the current snapshot and posts the update through MainThread
     * rather than applying it on the calling thread.
     */
    @JvmStatic
    fun postNotification(name: String) {
        val notifier = lazyNotifier.value as ForegroundNotificationController
        val holder = state
        val label = getStateLabel((holder.state.get() as ConnectionSnapshot).status)
        val status = (holder.state.get() as ConnectionSnapshot).status
        MainThread.post(NotificationUpdateTask(notifier, name, label, status))
    }

    // --------------------------------------------------
    // Public API
    // --------------------------------------------------

    override fun start(context: Context, config: VpnConfig, list: List<*>) {
        val logger = AppLogger()

        // Initialize log server
        synchronized(this) {
            // The lock lets only the first start create the server, whose socket lives in the
            // app's files directory. The running flag's compare-and-set keeps the accept thread
            // from starting twice.
            if (logServer == null) {
                val server = LogSocketServer(
                    File(context.filesDir, "log.sock").absolutePath,
                    logger
                )
                logServer = server
                if ((server.running as AtomicBoolean).compareAndSet(false, true)) {
                    val thread = Thread(SwitchRunnable(20, server), "SocketServer")
                    thread.start()
                    server.acceptThread = thread
                }
            }
        }

        // Setup lifecycle callbacks
        CoreEvents.started.register(state::updateState, SwitchingFunction(24, context.applicationContext), logger::log)

        // Writes the native core's version check result to the logger before the service starts.
        logger.write(Libv2ray.checkVersionX())

        // Start VPN service
        val intent = Intent(context.applicationContext, XrayVpnService::class.java)
        intent.putExtra("vpn_config", config)
        // Endpoints are added only when present, copied into an ArrayList so the extra can be
        // stored as a serializable value.
        if (list.isNotEmpty()) {
            intent.putExtra("vpn_endpoints", ArrayList<Any?>(list))
        }

        ServiceLauncher.startService(context, intent)
    }

    /**
     * Does nothing when no session is current. Otherwise it interrupts the listener thread,
     * installs a fresh latch and releases the previous one, marks the session with
     * SessionUpdate(1), publishes start, refreshes the notification, and drops the watchdog before
     * touching the core.
     */
    fun restartCore() {
        val holder = state
        val session = holder.currentNetwork() ?: return

        (holder.listener.getAndSet(null) as Thread?)?.interrupt()

        // Release the previous restart latch
        val latch = CountDownLatch(1)
        (restartLatch.getAndSet(latch) as CountDownLatch?)?.countDown()

        holder.state.updateAndGet(SessionUpdate(1, session))
        stateCallbacks.publishStart(CoreEvents.started)
        postNotification(session.profile.name)
        clearLoop()

        // If the core has already stopped, the service's resources are released and the new latch
        // is counted down and cleared at once, so an await on it returns immediately. Otherwise
        // one stop thread is started unless one is already pending.
        if (!coreController.isRunning) {
            val handle = getService()
            if (handle != null) {
                (handle as XrayVpnService).releaseResources()
            }
            (restartLatch.getAndSet(null) as CountDownLatch?)?.countDown()
        } else if (stopLoopRequested.compareAndSet(false, true)) {
            thread(isDaemon = false, name = "Xray-StopLoop", block = { TaskDispatcher(27, ServiceTask(14)).invoke() })
        }

        // The restart thread registers itself through replaceRestartThread before it starts, and
        // clearRestartThread is handed to its task as the after-complete step.
        startDaemonThread(
            this,
            "Xray-Restart",
            holder::replaceRestartThread,
            holder::clearRestartThread,
            SwitchingFunction(25, latch)
        )
    }

    /**
     * Returns false when there is no service, when the core is already running, or when no session
     * is current.
     */
    fun startCore(): Boolean {
        val handle = getService() ?: return false
        val service = handle as XrayVpnService
        val core = coreController
        if (core.isRunning) {
            return false
        }
        val session = state.currentNetwork() ?: return false

        // Reset so that a later stop request can start a new stop thread.
        stopLoopRequested.set(false)
        core.setDomainName(session.config.getDomainAndPort())

        // A throwing startLoop is captured rather than propagated. If the loop failed or the core
        // is not running, the snapshot is reset with StateReset(2), but only while the same
        // session is still current, so a newer session is left alone.
        val result = runCatching {
            core.startLoop(session.runtimeConfig)
        }
        val message: String? = if (result.isFailure || !core.isRunning) {
            val holder = state
            if (holder.currentNetwork() === session) {
                holder.state.updateAndGet(StateReset(2))
            }
            result.exceptionOrNull()?.message
        } else {
            null
        }

        // The failure message is formatted into the localized LBL_ERROR text, with a built-in
        // fallback, and written to the service's logger before false is returned.
        if (!coreController.isRunning) {
            val args = arrayOf<Any?>(message)
            var text = Strings.current().entries["LBL_ERROR"] as LocalizedText?
            if (text == null) {
                text = LocalizedText("LBL_ERROR", "Erro: %s", null)
            }
            if (args.isNotEmpty()) {
                text = text.format(*args)
            }
            val type: KClass<*> = String::class
            val errorText: String
            if (type == String::class) {
                errorText = text.text
            } else {
                if (type != CharSequence::class) {
                    error("Type ${String::class} not supported")
                }
                errorText = text.asCharSequence() as String
            }
            (service.logger.value as AppLogger).write(errorText)
            return false
        }

        // Publish the session as active unless it was replaced meanwhile
        val snapshotRef = state.state
        // Retries until the snapshot is swapped or the session is found replaced. If neither the
        // active nor the pending session is this one, a disconnect or a newer load won in the
        // meantime, so the just-started core is stopped once and false is returned.
        while (true) {
            val current = snapshotRef.get() as ConnectionSnapshot
            if (current.activeSession !== session && current.pendingSession !== session) {
                if (!coreController.isRunning || !stopLoopRequested.compareAndSet(false, true)) {
                    return false
                }
                thread(isDaemon = false, name = "Xray-StopLoop", block = { TaskDispatcher(27, ServiceTask(14)).invoke() })
                return false
            }
            val updated = current.copy(
                activeSession = session,
                pendingSession = session,
                isError = false,
                isDisconnecting = false
            )
            // Retries the same swap only while the reference still holds current; any other change
            // sends control back to re-read and re-check the snapshot.
            do {
                if (snapshotRef.compareAndSet(current, updated)) {
                    // The old watchdog is cleared and the new one stored under the lock, so at
                    // most one is held; the new one is handed restartCore.
                    synchronized(this) {
                        clearLoop()
                        val created = Watchdog(
                            state::currentState,
                            ServiceCallbacks(service, 0),
                            this::restartCore,
                            8
                        )
                        watchdog = created
                        created.start(service)
                    }
                    stateCallbacks.publishStart(CoreEvents.started)
                    postNotification(session.profile.name)
                    return true
                }
            } while (snapshotRef.get() === current)
        }
    }

    // --------------------------------------------------
    // Lifecycle Management
    // --------------------------------------------------

    fun disconnect() {
        // Interrupts the connection and listener threads and releases the restart latch before
        // changing state, so that background work stops even when the snapshot needs no change.
        val holder = state
        val snapshotRef = holder.state

        // Cancel active threads
        (holder.connection.getAndSet(null) as Thread?)?.interrupt()
        (holder.listener.getAndSet(null) as Thread?)?.interrupt()
        (restartLatch.getAndSet(null) as CountDownLatch?)?.countDown()

        while (true) {
            val current = snapshotRef.get() as ConnectionSnapshot
            val idle = current.activeSession == null && current.pendingSession == null
            // A snapshot that is already disconnecting, or idle with Disconnected status, needs no
            // transition, and the loop exits to the stop check below.
            if (current.isDisconnecting) {
                break
            }
            if (idle && current.status == ConnectionState.Disconnected) {
                break
            }
            val updated = current.copy(
                activeSession = null,
                pendingSession = null,
                isError = false,
                isDisconnecting = true
            )
            do {
                // Only the caller whose swap succeeds publishes stopping and stopped, posts the
                // foreground stop and drops the watchdog, so these run once per transition. The
                // snapshot is then reset with StateReset(0).
                if (snapshotRef.compareAndSet(current, updated)) {
                    val dispatcher = stateCallbacks
                    dispatcher.publish(CoreEvents.stopping)
                    if (coreController.isRunning && stopLoopRequested.compareAndSet(false, true)) {
                        thread(isDaemon = false, name = "Xray-StopLoop", block = { TaskDispatcher(27, ServiceTask(14)).invoke() })
                    }

                    // Clear notification and resources
                    val notifier = lazyNotifier.value as ForegroundNotificationController
                    MainThread.post(ForegroundStopTask(notifier, false))
                    clearLoop()

                    dispatcher.publish(CoreEvents.stopped)
                    snapshotRef.updateAndGet(StateReset(0))
                    return
                }
            } while (snapshotRef.get() === current)
        }

        // Even without a state change, a core that is still running gets a stop thread unless one
        // was already requested.
        if (!coreController.isRunning || !stopLoopRequested.compareAndSet(false, true)) {
            return
        }
        thread(isDaemon = false, name = "Xray-StopLoop", block = { TaskDispatcher(27, ServiceTask(14)).invoke() })
    }

    /** Stops the core's loop, as the "Xray-StopLoop" thread does (StateActionRunner case 21). */
    fun stop() {
        // Runs the stop task on the calling thread and leaves stopLoopRequested unchanged.
        ServiceTask(14).invoke()
    }

    /**
     * Cancels the watchdog's registration and forgets the watchdog, and does nothing when none is
     * set. It is synchronized so it cannot interleave with startCore swapping in a new watchdog.
     */
    @Synchronized
    fun clearLoop() {
        val current = watchdog ?: return
        current.registration?.cancel()
        current.registration = null
        watchdog = null
    }
}

/** A thread body's step as WorkerTask case 28 calls it (an ActionFunction handed the thread): [body] run with the thread. */
class ThreadStep(private val body: (Thread) -> Any?) : ActionFunction {
    /**
     * Any argument other than a Thread fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = body(p1 as Thread)
}
