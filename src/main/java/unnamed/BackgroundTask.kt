/*
 * Packs many unrelated deferred actions into one callable object: the integer kind picks a branch
 * of invoke, which casts owner and argument to the types that branch expects and acts on them.
 * Most branches return Unit, but kinds 8, 10, 12 and 26 return a computed value. Objects built
 * through either secondary constructor hold a BackgroundTask2 and pass every invoke to it, so the
 * when block only runs for objects made with the primary constructor. Several branches look up a
 * localized label, fall back to a built-in default, and show it as a toast, message or
 * notification. Branch 3 reschedules itself once per second on the main thread, while branches 11
 * and 24 coordinate with other threads through atomic references and nested locks.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.core.hotspot.service.HotSpotService
import com.dnstt.service.DnsttCallback
import com.dnstt.service.DnsttService
import com.quatanix.DtApplication
import com.quatanix.framework.sync.FcmTokenSyncWorker
import com.calvadex.service.QuataNixVpnService
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import vpn.mz.app.br.R
import org.koin.core.KoinApplication

/**
 * Deferred action shared by several callers; [kind] selects which one runs
 * against [owner] and [argument].
 */
class BackgroundTask(
    val kind: Int,
    val owner: Any?,
    val argument: Any?
) : Function0<Any?> {

    /** The two-argument forms of this name run the cases of [BackgroundTask2]. */
    private var payloadTask: BackgroundTask2? = null

    /**
     * Two-argument form: the third field stays null because every invoke is passed to the
     * BackgroundTask2 built from the same kind and payload.
     */
    constructor(kind: Int, payload: Any?) : this(kind, payload, null) {
        payloadTask = BackgroundTask2(kind, payload)
    }

    /**
     * Stores kind 12 with the dispatcher and endpoint, but payloadTask is set here, so invoke
     * never reaches branch 12 for these objects. Branch 12 below only serves primary-constructor
     * instances.
     */
    constructor(dispatcher: TaggedDispatcher, endpoint: IpEndpoint) : this(12, dispatcher, endpoint) {
        payloadTask = BackgroundTask2(dispatcher, endpoint)
    }

    /** Runs this task for its effect (SwitchRunnable case 15: a connect retry on the executor). */
    fun execute() {
        invoke()
    }

    /**
     * A kind paired with an owner or argument of the wrong type fails with ClassCastException at
     * the branch's first cast. Nothing here checks the pairing, so callers must build each task
     * with the types its branch expects.
     */
    override fun invoke(): Any? {
        // Delegation is checked before the when, so a delegating object ignores its own kind even
        // when that kind has a branch below.
        payloadTask?.let { return it.invoke() }
        when (kind) {
            0 -> {
                val handler = owner as VpnActionHandler
                val token = argument as String
                // Every exception from the upload is captured here, so this task never throws. A
                // successful upload ends the branch with no further work.
                val result = runCatching {
                    handler.client.sendFcmToken(DeviceInfo.deviceId, token)
                }
                if (result.exceptionOrNull() != null) {
                    // Retry the upload later through the work scheduler.
                    val context = handler.context
                    val values = LinkedHashMap<String, Any?>()
                    values["token"] = token
                    val data = androidx.work.Data.Builder().putAll(values).build()
                    androidx.work.Data.toByteArrayInternal(data)
                    // The token travels as worker input data, so the scheduled worker can repeat
                    // the upload without this object.
                    CredentialStore.schedule(context, FcmTokenSyncWorker::class.java, "FcmTokenSyncWorker", 1, data, false)
                }
                return Unit
            }
            1 -> {
                val handler = owner as VpnActionHandler
                val action = argument as ActionType
                // getValue throws NoSuchElementException when the action has no entry. That
                // exception is captured as well, so a missing mapping is reported to the user like
                // a failing action.
                val error = runCatching {
                    (handler.actions.getValue(action) as Function0<*>).invoke()
                }.exceptionOrNull()
                if (error != null) {
                    val messages = handler.messages
                    // Uses the simple class name when the exception has no message. For example, a
                    // message-less IllegalStateException yields "Falha ao executar a acao:
                    // IllegalStateException".
                    val args = arrayOf<Any?>(error.message ?: error::class.java.simpleName)
                    // The current label table is read on every call. If it has no entry for the
                    // key, the built-in default with its %s placeholder is used, so formatting
                    // still works.
                    var label = Strings.current().entries["LBL_ACTION_EXECUTION_FAILED"] as LocalizedText?
                        ?: LocalizedText("LBL_ACTION_EXECUTION_FAILED", "Falha ao executar a acao: %s", null)
                    if (args.isNotEmpty()) {
                        label = label.format(*args)
                    }
                    // Labels resolve to plain or styled text depending on the requested type.
                    val type: KClass<*> = String::class
                    val text: String = if (type == String::class) {
                        label.text as String
                    } else if (type == CharSequence::class) {
                        label.asCharSequence() as String
                    } else {
                        throw IllegalArgumentException("Type ${String::class} not supported")
                    }
                    messages.show(text)
                }
                return Unit
            }
            2 -> {
                val handler = owner as VpnActionHandler
                val exception = argument as Exception
                val context = handler.context
                // The exception's own message is preferred. The generic label is resolved only
                // when that message is null.
                var message: CharSequence? = exception.message
                if (message == null) {
                    val label = Strings.current().entries["LBL_VPN_ACTION_FAILED"] as LocalizedText?
                        ?: LocalizedText("LBL_VPN_ACTION_FAILED", "Nao foi possivel executar a acao da VPN", null)
                    val type: KClass<*> = CharSequence::class
                    message = if (type == String::class) {
                        label.text as CharSequence
                    } else if (type == CharSequence::class) {
                        label.asCharSequence() as CharSequence
                    } else {
                        throw IllegalArgumentException("Type ${CharSequence::class} not supported")
                    }
                }
                showToast(context, message)
                return Unit
            }
            3 -> {
                val job = owner as AdsTimerJob
                val state = argument as AdsTimerState
                val store = job.store
                val key = store.key
                val mmkv = store.mmkv

                // Identity check: a tick scheduled for a state that is no longer the job's current
                // one does nothing and does not reschedule. Replacing the state therefore ends the
                // old tick chain.
                if (job.currentState === state) {
                    // Reads the stored counter, defaulting to 240 when the key is absent. A
                    // positive value continues the countdown; zero or less stops the job.
                    if (mmkv.decodeInt(key, 240) > 0) {
                        // Each tick lowers the stored value by one, clamped at zero. For example,
                        // a stored 601 becomes 600.
                        val next = (mmkv.decodeInt(key, 240) - 1).coerceAtLeast(0)
                        mmkv.encode(key, next.coerceAtLeast(0))
                        // Every tick broadcasts the update to the state's source, so other
                        // components can refresh the remaining time.
                        IpcAction.AdsTimerUpdated.send(state.source, "")

                        // The warning fires at most once per state. For example, a stored 601
                        // gives next = 600, which passes the check and sets the flag; later ticks
                        // skip the warning even as next keeps falling.
                        if (!state.warningShown && next <= 600) {
                            state.warningShown = true
                            val notifications = job.notifications
                            val titleLabel = Strings.current().entries["LBL_ADS_CONNECTION_ENDING_TITLE"] as LocalizedText?
                                ?: LocalizedText("LBL_ADS_CONNECTION_ENDING_TITLE", "Seu tempo de conexao esta acabando", null)
                            val titleType: KClass<*> = CharSequence::class
                            val title: CharSequence = if (titleType == String::class) {
                                titleLabel.text as CharSequence
                            } else if (titleType == CharSequence::class) {
                                titleLabel.asCharSequence() as CharSequence
                            } else {
                                throw IllegalArgumentException("Type ${CharSequence::class} not supported")
                            }
                            val messageLabel = Strings.current().entries["LBL_ADS_CONNECTION_ENDING_MESSAGE"] as LocalizedText?
                                ?: LocalizedText(
                                    "LBL_ADS_CONNECTION_ENDING_MESSAGE",
                                    "Para continuar navegando sem interrupcoes, assista a um anuncio e ganhe mais tempo de conexao.",
                                    null
                                )
                            val messageType: KClass<*> = CharSequence::class
                            val message: CharSequence = if (messageType == String::class) {
                                messageLabel.text as CharSequence
                            } else if (messageType == CharSequence::class) {
                                messageLabel.asCharSequence() as CharSequence
                            } else {
                                throw IllegalArgumentException("Type ${CharSequence::class} not supported")
                            }
                            NotificationHelper.show(
                                notifications,
                                title,
                                message,
                                R.drawable.ic_timeout
                            )
                        }

                        // Schedules the next tick one second later with a fresh task for the same
                        // job and state. The returned handle is stored on the state.
                        state.timerHandle = TaskExecutor2.runOnMainDelayed(1000L, BackgroundTask(3, job, state))
                    } else {
                        // Once the counter reaches zero, the job is stopped instead of scheduling
                        // another tick.
                        job.stop(state)
                    }
                }
                return Unit
            }
            4 -> {
                val monitor = owner as SchedulerController
                val event = argument as AirplaneModeEvent
                // prepare runs before the network list is read or replaced.
                monitor.prepare()
                val networks = monitor.networks
                val items = event.items
                val list = networks.value as StateList<Any?>
                // Clears and refills the existing list in place rather than replacing the holder's
                // value. Anything holding this list object sees the new items.
                list.clear()
                items.toCollection(list)
                // The airplane-mode setting counts as on for any non-zero value and defaults to 0
                // (off) when it is missing.
                monitor.update(
                    Settings.Global.getInt(monitor.context.contentResolver, "airplane_mode_on", 0) != 0
                )
                return Unit
            }
            5 -> {
                val monitor = owner as SchedulerController
                val request = argument as AirplaneModeRequest
                // Clears the pending request and callback before the broadcast, so the controller
                // no longer holds this request once it is sent.
                monitor.pendingRequest = null
                monitor.pendingCallback = null
                // The enabled flag is encoded as "1" or "0" in the broadcast data.
                AppUtils.sendBroadcastAction(
                    monitor.context,
                    2,
                    ActionRequest(
                        action = IpcAction.AirplaneModeRequest,
                        data = if (request.enabled) "1" else "0"
                    )
                )
                return Unit
            }
            6 -> {
                val tracker = owner as ConnectionTracker
                val entry = argument as ConnectionEntry
                val manager = tracker.manager
                // Removal and the emptiness check share the manager's lock, so no entry can be
                // added between them. The manager stops only when this call removed the last
                // entry; removing an entry that is already gone returns false and never stops it.
                synchronized(manager.lock) {
                    if (manager.entries.remove(entry) && manager.entries.isEmpty()) {
                        manager.stop()
                    }
                }
                return Unit
            }
            7 -> {
                val host = owner as androidx.work.impl.WorkManagerImpl
                val workerId = argument as UUID
                // The database work runs in one transaction before the schedulers are asked to
                // pick up work, so scheduling sees the committed result.
                host.workDatabase.runInTransaction(WorkerTask(2, host, workerId))
                androidx.work.impl.Schedulers.schedule(host.configuration, host.workDatabase, host.schedulers)
                return Unit
            }
            8 -> {
                val controller = owner as SessionController
                val request = argument as SessionRequest
                val editor = controller.editor
                // Applies the request value first, then reads the state fresh from the store. The
                // editor snapshot is mapped to a model, or left null when there is none.
                editor.update(request.value)
                val state = controller.store.load(false).state
                val snapshot = editor.snapshot()
                val mapped = if (snapshot != null) ConfigStateMapper.toModel(snapshot) else null
                return SessionResult(state, mapped)
            }
            9 -> {
                val service = owner as QuataNixVpnService
                val event = argument as TunnelSession
                val watcher = service.networkWatcher.value as NetworkWatcher
                val waitForNetwork = service::handleWaitingForNetwork
                // When the network is already available, the wait is skipped and the client starts
                // immediately.
                if (!watcher.isAvailable()) {
                    waitForNetwork()
                    // Wait until the network returns, the service stops or waiting is given up.
                    while (true) {
                        // Each pass first checks, under the lifecycle lock, whether the service
                        // has stopped. It then checks whether the network is back, and finally
                        // asks the wait predicate whether to keep waiting.
                        val lifecycle = service.lifecycle
                        val stopped = synchronized(lifecycle) {
                            lifecycle.isStopped
                        }
                        if (stopped) {
                            return Unit
                        }
                        if (watcher.isAvailable()) {
                            break
                        }
                        // A false result from the wait predicate ends the task without starting
                        // the client.
                        if (!(watcher.waitPredicate(watcher.waitState) as Boolean)) {
                            return Unit
                        }
                    }
                }
                try {
                    // The client is read from the atomic reference at start time. A null value
                    // means there is nothing to start, which is not treated as an error.
                    val processHolder = (event.clientRef as AtomicReference<*>).get() as ProtoClientHandle?
                    if (processHolder != null) {
                        processHolder.worker.start()
                    }
                } catch (e: Exception) {
                    // Any exception from starting the client is logged, reported as a formatted
                    // runtime error, and followed by stopping the tunnel.
                    Log.e("QuataNixVpnService", "Unexpected error: ${e.message}", e)
                    var message: CharSequence? = e.message
                    if (message == null) {
                        val fallbackLabel = Strings.current().entries["LBL_UNEXPECTED_ERROR"] as LocalizedText?
                            ?: LocalizedText("LBL_UNEXPECTED_ERROR", "Ocorreu um erro inesperado", null)
                        val fallbackType: KClass<*> = CharSequence::class
                        message = if (fallbackType == String::class) {
                            fallbackLabel.text as CharSequence
                        } else if (fallbackType == CharSequence::class) {
                            fallbackLabel.asCharSequence() as CharSequence
                        } else {
                            throw IllegalArgumentException("Type ${CharSequence::class} not supported")
                        }
                    }
                    // The resolved message fills the %s of the runtime-error label. For example, a
                    // message "timeout" gives "Erro de VPN: timeout" with the default label.
                    val args = arrayOf<Any?>(message)
                    var label = Strings.current().entries["LBL_VPN_RUNTIME_ERROR"] as LocalizedText?
                        ?: LocalizedText("LBL_VPN_RUNTIME_ERROR", "Erro de VPN: %s", null)
                    if (args.isNotEmpty()) {
                        label = label.format(*args)
                    }
                    val type: KClass<*> = String::class
                    val text: String = if (type == String::class) {
                        label.text as String
                    } else if (type == CharSequence::class) {
                        label.asCharSequence() as String
                    } else {
                        throw IllegalArgumentException("Type ${String::class} not supported")
                    }
                    service.reportError(text)
                    service.stopTunnel()
                }
                return Unit
            }
            10 -> {
                val context = owner as Context
                val receiver = argument as ReceiverRegistration
                // Returns true only when unregisterReceiver returns normally. Any exception, such
                // as the one Android throws for a receiver that was never registered, yields
                // false.
                return runCatching {
                    context.unregisterReceiver(receiver)
                    true
                }.getOrDefault(false)
            }
            11 -> {
                val monitor = owner as DnsttMonitor
                val process = monitor.process
                val callback = argument as DnsttCallback?

                val result = runCatching {
                    // use closes the reader, and with it the process output stream, however the
                    // loop ends.
                    process.inputStream.bufferedReader().use { reader ->
                        val iterator = reader.lineSequence().iterator()
                        var success = false

                        // The loop ends at end of output, or after a line is handled while the
                        // current thread is interrupted.
                        do {
                            if (!iterator.hasNext()) {
                                break
                            }
                            val line = iterator.next()
                            // Log only the message part after the two leading fields.
                            DnsttService.logger.info(line.split(" ", limit = 3).getOrNull(2) ?: line)

                            // The success callback runs once, on the first line containing "begin
                            // session" in any case. A failure inside the callback is only logged
                            // and does not stop reading.
                            if (!success && line.contains("begin session", ignoreCase = true)) {
                                runCatching {
                                    callback?.onSuccess()
                                }.onFailure { error ->
                                    Log.w("DnsttService", "DNSTT success callback failed", error)
                                }
                                success = true
                            }
                        } while (!Thread.currentThread().isInterrupted)
                    }
                    // waitFor's exit status becomes the successful result. An interruption while
                    // waiting becomes a captured failure instead.
                    process.waitFor()
                }

                val monitorThread = monitor.thread
                val currentThread = Thread.currentThread()
                // Clears the monitor's thread slot only while it still holds this thread. If
                // another thread has taken the slot, the loop exits and leaves it unchanged.
                while (!monitorThread.compareAndSet(currentThread, null) && monitorThread.get() === currentThread) {
                }

                val activeMonitor = DnsttService.activeMonitor
                // Only the monitor still registered as active goes on to report. If another
                // monitor has replaced it, the task returns here with no report and no process
                // cleanup.
                while (!activeMonitor.compareAndSet(monitor, null)) {
                    if (activeMonitor.get() !== monitor) {
                        return Unit
                    }
                }

                if (result.isSuccess) {
                    // Even a normal end of output is reported as an unexpected stop, with the exit
                    // status in the message.
                    DnsttService.reportFailure(
                        callback,
                        "DNSTT process stopped unexpectedly with status ${result.getOrThrow()}."
                    )
                }

                val error = result.exceptionOrNull()
                if (error != null) {
                    // Interruptions are treated as a requested shutdown and are not reported. The
                    // process is still destroyed below.
                    if (error !is InterruptedException && error !is InterruptedIOException) {
                        Log.e("DnsttService", "Failed while monitoring DNSTT", error)
                        DnsttService.reportFailure(callback, "DNSTT process failed: " + (error.message ?: ""))
                    }

                    process.destroy()
                    // On API 26 and above, waits for the process to exit after destroy and forces
                    // it down if it does not.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            if (!ProcessUtils.awaitExit(process)) {
                                ProcessUtils.destroyForcibly(process)
                            }
                        } catch (interrupted: InterruptedException) {
                            // Restores the interrupt flag swallowed by the catch, then forces the
                            // process down without waiting further.
                            Thread.currentThread().interrupt()
                            ProcessUtils.destroyForcibly(process)
                        }
                    }
                }
                return Unit
            }
            // Passes through to the application object and returns its result unchanged.
            12 -> return DtApplication.handleValue(owner as DtApplication, argument as KoinApplication)
            13 -> {
                val helper = owner as ClipboardHelper
                val report = argument as String
                val context = helper.context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("QuataNix", report)
                // The plain-text clip replaces whatever is currently on the clipboard. The
                // confirmation toast follows only if that call returns normally.
                clipboard.setPrimaryClip(clip)

                val label = Strings.current().entries["LBL_DIAGNOSTIC_COPIED"] as LocalizedText?
                    ?: LocalizedText("LBL_DIAGNOSTIC_COPIED", "Relatorio de diagnostico copiado com sucesso!", null)
                val type: KClass<*> = CharSequence::class
                val text: CharSequence = if (type == String::class) {
                    label.text as CharSequence
                } else if (type == CharSequence::class) {
                    label.asCharSequence() as CharSequence
                } else {
                    throw IllegalArgumentException("Type ${CharSequence::class} not supported")
                }
                showToast(context, text)
                return Unit
            }
            14 -> {
                val sender = owner as DiagnosticSender
                val verificationId = argument as String
                val input = sender.input
                val text = verificationId.trim()
                // Whitespace around the id is dropped, and an all-blank id dispatches nothing. For
                // example, "  " is ignored, while " abc " is dispatched as "abc".
                if (!text.isBlank()) {
                    input.events.dispatch(SessionRequest(text))
                }
                return Unit
            }
            15 -> {
                val forwarder = owner as LogForwarder
                val value = argument as String
                val fields = forwarder.host.target as TextFieldsState
                // Kinds 15, 18 and 19 differ only in the target field and its reader/writer pair.
                // Each one writes the incoming string through TextFieldsState.updateField.
                fields.updateField(value, fields.logField, LogFieldReader.INSTANCE, LogFieldWriter.INSTANCE)
                return Unit
            }
            16 -> {
                val forwarder = owner as ToastForwarder
                val message = argument as String
                showToast(forwarder.context, message)
                return Unit
            }
            17 -> {
                val forwarder = owner as EventForwarder
                val eventName = argument as String
                val dispatcher = forwarder.host.target as EventBus
                // Each call posts a new EventMessage carrying the event name to the bus held by
                // the forwarder's host.
                dispatcher.post(EventMessage(eventName))
                return Unit
            }
            18 -> {
                val forwarder = owner as PreferenceForwarder
                val value = argument as String
                val fields = forwarder.host.target as TextFieldsState
                fields.updateField(
                    value,
                    fields.preferenceField,
                    PreferenceFieldReader.INSTANCE,
                    PreferenceFieldWriter.INSTANCE
                )
                return Unit
            }
            19 -> {
                val forwarder = owner as SecondaryPreferenceForwarder
                val value = argument as String
                val fields = forwarder.host.target as TextFieldsState
                fields.updateField(value, fields.extraField, ExtraFieldReader.INSTANCE, ExtraFieldWriter.INSTANCE)
                return Unit
            }
            20 -> {
                val stateHolder = owner as androidx.lifecycle.MutableLiveData<Any?>
                val nextState = argument
                // postValue may be called from any thread. The state is wrapped in a ShowEvent
                // before it reaches observers.
                stateHolder.postValue(ShowEvent(nextState))
                return Unit
            }
            21 -> {
                val service = owner as HotSpotService
                val stoppedThread = argument as ProxyServerThread
                // Clears the proxy reference and broadcasts the stopped state only when the
                // stopped thread is still the service's current one. A late stop from an older
                // thread leaves a newer thread in place.
                if (service.proxyThread === stoppedThread) {
                    service.proxyThread = null
                    service.broadcastState(false)
                }
                return Unit
            }
            22 -> {
                val connection = owner as MultiplexedConnection
                val holder = argument as Ref.ObjectRef<Any?>
                // Reads the holder's element only when the task runs, so it delivers whatever
                // settings were stored there by then.
                connection.listener.onSettings(holder.element as PeerSettings)
                return Unit
            }
            23 -> {
                val connection = owner as MultiplexedConnection
                val stream = argument as MultiplexedStream
                try {
                    // Only an IOException from the listener is handled here: it is logged and the
                    // stream is closed. Any other exception propagates, and a failure while
                    // closing is ignored.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    LogPlatform.current.log(4, "Http2Connection.Listener failure for ${connection.connectionName}", e)
                    try {
                        stream.close(2, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            24 -> {
                val holder = owner as ConnectionHolder
                val incomingSettings = argument as PeerSettings
                val updated = Ref.ObjectRef<Any?>()
                val connection = holder.connection
                val delta: Long
                val streams: Array<MultiplexedStream>?

                synchronized(connection.writer) {
                    synchronized(connection) {
                        val current = connection.peerSettings
                        val merged = PeerSettings()

                        // Start from the current settings, then overlay every field set in the incoming ones.
                        for (i in 0 until 10) {
                            if (((1 shl i) and current.mask) != 0) {
                                merged.set(i, current.values[i])
                            }
                        }

                        for (i in 0 until 10) {
                            if (((1 shl i) and incomingSettings.mask) != 0) {
                                merged.set(i, incomingSettings.values[i])
                            }
                        }

                        updated.element = merged
                        // Measures how far the peer's window setting moved. For example, a window
                        // of 65535 raised to 100000 gives a delta of 34465; lowering it gives a
                        // negative delta.
                        delta = merged.windowSize().toLong() - current.windowSize()

                        // Streams are copied to an array only when the window changed and streams
                        // exist. The copy lets the adjustment run later without holding the
                        // connection lock.
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            streams = connection.streams.values.toTypedArray()
                        } else {
                            streams = null
                        }

                        connection.peerSettings = updated.element as PeerSettings
                        // The listener callback is queued on the settings queue instead of being
                        // called while both locks are held.
                        TaskQueues.execute(connection.settingsQueue, "${connection.connectionName} onSettings") {
                            connection.listener.onSettings(updated.element as PeerSettings)
                        }
                    }

                    try {
                        // The merged settings are passed to the writer while it is still locked.
                        // An IOException here closes the whole connection.
                        connection.writer.applySettings(updated.element as PeerSettings)
                    } catch (e: IOException) {
                        connection.close(2, 2, e)
                    }
                }

                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            // Each stream's send window moves by the same delta, which may be
                            // negative. Waiters are woken only when the window grows, because only
                            // growth can unblock a writer waiting for window.
                            stream.sendWindow += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            25 -> {
                val forwarder = owner as SocksForwarder
                val socket = argument as Socket
                try {
                    try {
                        forwarder.forward(socket)
                    } catch (e: Exception) {
                        // Only the exception's class name is logged, and the exception is not
                        // rethrown. A failed forward then follows the same cleanup as a normal
                        // one.
                        Log.w("SshSocks", "SOCKS forwarding failed (${e::class.java.simpleName})")
                    }
                } catch (e: Throwable) {
                    forwarder.clients.remove(socket)
                    try {
                        socket.close()
                    } catch (ignored: Throwable) {
                    }
                    forwarder.slots.release()
                    throw e
                }
                // Normal path: the client is removed and the socket closed, with any close failure
                // ignored.
                forwarder.clients.remove(socket)

                try {
                    socket.close()
                } catch (ignored: Throwable) {
                }
                // Each path releases the slot exactly once, after the client is removed and the
                // socket closed.
                forwarder.slots.release()
                return Unit
            }
            26 -> {
                val descriptor = owner as TypeDescriptor
                val builder = argument as EnumCollector
                val namesToValues = LinkedHashMap<String, Int>()
                // The descriptor is validated against the builder before any names are collected.
                DescriptorChecks.validate(builder, descriptor)

                var index = 0
                val count = descriptor.elementCount()
                while (index < count) {
                    // singleOrNull skips an element with no SerialNames annotation, and also one
                    // with more than one, so neither contributes names.
                    val suggestedNames = descriptor.elementAnnotations(index).filterIsInstance<SerialNames>().singleOrNull()
                    suggestedNames?.names()?.forEach { suggestedName ->
                        val valueKind = if (descriptor.kind() == DescriptorKinds.ENUM) "enum value" else "property"

                        // Names must be unique across all elements. For example, element 0 naming
                        // "a" and "b" and element 1 naming "b" throws, citing element 0 as the
                        // holder of "b".
                        if (namesToValues.containsKey(suggestedName)) {
                            throw DuplicateNameException(
                                "The suggested name '$suggestedName' for $valueKind ${descriptor.elementName(index)} " +
                                    "is already one of the names for $valueKind " +
                                    "${descriptor.elementName(namesToValues.getValue(suggestedName))} in $descriptor"
                            )
                        }

                        namesToValues[suggestedName] = index
                    }
                    index++
                }

                // Returns a shared empty map when no element supplied names, and otherwise the
                // insertion-ordered map from name to element index.
                return if (namesToValues.isEmpty()) emptyMap<String, Int>() else namesToValues
            }
            27 -> {
                val holder = owner as ConnectionStateHolder
                val update = argument as Function1<Any, Any>
                val state = holder.dashboardState
                // A missing current state is replaced by a default MainDashboardState before the
                // update function runs.
                val oldState = (state.current() as MainDashboardState?) ?: MainDashboardState()
                val newState = update(oldState) as MainDashboardState
                // The new state is posted only when it differs by equals from the old one, so
                // unchanged results cause no update.
                if (newState != oldState) {
                    state.post(newState)
                }
                return Unit
            }
            28 -> {
                val holder = owner as ConnectionStateHolder
                val event = argument as ConnectionState
                holder.statusLabel.post(event.displayName)
                // The connection counts as active for every state other than Disconnected.
                holder.isActive.post(event != ConnectionState.Disconnected)
                return Unit
            }
            else -> {
                // Fallback for every kind without its own branch: calls the owner function with
                // false, then clears the selection item's handle.
                val task = owner as Function1<Any?, Any?>
                val request = argument as SelectionItem
                task.invoke(false)
                request.handle = null
                return Unit
            }
        }
    }
}
