/*
 * Routes one two-argument call to one of eight behaviours, chosen by `kind`, each acting on the
 * bound receiver. Each branch casts `p1`, `p2` and `receiver` to the types it needs, so a `kind`
 * paired with the wrong receiver or arguments throws ClassCastException. The behaviours are:
 * answering voice and airplane-mode requests, queueing a web script, posting a bridge call to the
 * main thread, dispatching status events, updating a quick settings tile, starting or stopping
 * tunnel tools, recording an xhttp download ack and sending an xhttp upload. The upload branch
 * returns the server's ack as Long?, branch 3 can return null, and every other branch returns
 * Unit.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.service.quicksettings.Tile
import android.util.Log
import com.core.interaction.DtInteractionService
import com.core.ipc.Envelope
import com.quatanix.framework.quicksettings.QSTileService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor arguments other than `kind` go unchanged to the superclass; `kind` alone picks
 * the branch that `invoke` runs.
 */
class ServiceActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Values 0 to 6 have their own branches, and any other `kind` value falls through to the
     * upload branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val event = p1 as Envelope
            val context = p2 as Context
            val receiver = this.receiver as DtInteractionService
            if (event.type == IpcAction.AirplaneModeRequest) {
                val value = event.value
                // An inactive service answers on VoiceInteraction with "0" and shows no session.
                if (!receiver.isActive) {
                    IpcAction.VoiceInteraction.send(receiver, "0")
                } else {
                    // Only the exact string "1" enables the flag, so "true" or a null value yields
                    // false.
                    val enabled = value == "1"
                    Bundle().apply { putBoolean("AIRPLANE_MODE", enabled) }.also {
                        receiver.showSession(it, 0)
                    }
                }
            } else if (event.type == IpcAction.VoiceInteraction) {
                // The reply reuses the incoming type and is sent through the context argument, not
                // the receiver.
                val state = if (!receiver.isActive) "0" else "1"
                event.type.send(context, state)
            }

            Unit
        }
        1 -> {
            val source = p1 as ScriptSource
            val value = p2 as String
            val page = (this.receiver as WebViewHost).page

            val webSslScript = WebSslScript(value, source)
            val scripts = page.scripts
            val target = scripts.target
            // The script is only submitted to the page's queue target here, so it has not run when
            // this branch returns.
            ScriptQueue.submit(target, webSslScript)

            Unit
        }
        2 -> {
            val queryId = p1 as String
            val result = p2 as String
            val bridge = (this.receiver as WebPage).bridge
            val call = PendingCall(9, queryId, result)
            // The call is only posted, so `invoke` returns before the bridge handles the query
            // result.
            MainThread.post(TaskRunnable(27, bridge, call))

            Unit
        }
        3 -> {
            val event = p1 as Envelope
            val context = p2 as Context
            val receiver = this.receiver as StatusEventHandler

            val uiController = receiver.onEvent
            val type = event.type
            // The event type selects one of four actions through the generated when-mapping tables
            val action: Int = when (StatusEventMapping.byType[type.ordinal]) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 4
            }

            val status = if (action == 0)
                -1
            else StatusActionMapping.byAction[EnumSupport.ordinalOf(action)]

            // -1 does nothing, 1 reports the connection state, 2 reconnects, 3 and 4 hand off to
            // handlers, and any other value fails.
            when (status) {
                -1 -> Unit
                1 -> {
                    val ordinal = (receiver.currentState.invoke() as ConnectionState).ordinal
                    // Ordinal 0 maps to Running, 1 to NotRunning, 4 to NoNetwork and 6 to
                    // AuthFailed; every other ordinal, for example 2 or 5, reports Starting,
                    // always with an empty value.
                    val logInfoType: IpcAction = if (ordinal == 0)
                        IpcAction.Running
                    else if (ordinal == 1)
                        IpcAction.NotRunning
                    else if (ordinal == 4)
                        IpcAction.NoNetwork
                    else if (ordinal == 6)
                        IpcAction.AuthFailed
                    else
                        IpcAction.Starting

                    logInfoType.send(context, "")
                    Unit
                }
                2 -> {
                    receiver.reconnect.invoke()
                    Unit
                }
                3 -> {
                    val dtTunnelTestReceiver = receiver.testReceiver
                    // The test receiver takes precedence, and `onEvent` runs only when none is
                    // set.
                    if (dtTunnelTestReceiver != null)
                        dtTunnelTestReceiver.invoke()
                    else
                        uiController.invoke(type, context)
                    Unit
                }
                4 -> {
                    uiController.invoke(type, context)
                    Unit
                }
                else -> {
                    Failures.noWhenBranch()
                    null
                }
            }
        }
        4 -> {
            val event = p1 as Envelope
            val receiver = this.receiver as QSTileService

            // Types missing from the table yield null, and the tile is then left untouched.
            val newState: ConnectionState? = when (TileEventMapping.byType[event.type.ordinal]) {
                1 -> ConnectionState.Connecting
                2, 3 -> ConnectionState.Connected
                4 -> ConnectionState.Stopping
                5, 6 -> ConnectionState.Disconnected
                7 -> ConnectionState.AuthFailed
                8 -> ConnectionState.Auth
                9 -> ConnectionState.NoNetwork
                else -> null
            }

            if (newState != null) {
                receiver.state = newState
                receiver.tileHelper.value

                // Only Disconnected turns the tile inactive, so Stopping, AuthFailed and NoNetwork
                // still show as active.
                val tileState = if (newState == ConnectionState.Disconnected) Tile.STATE_INACTIVE else Tile.STATE_ACTIVE
                receiver.updateTile(tileState)
            }

            Unit
        }
        5 -> {
            val event = p1 as Envelope
            val context = p2 as Context
            val receiver = this.receiver as ToolsEventHandler

            val tools = receiver.tools
            val mtu = tools.mtu
            val ping = tools.ping
            val connectionService = tools.connectionService

            val ordinal = event.type.ordinal
            // Ordinal 7 starts the tools and 10 stops them. The `active` flag makes a repeated
            // start or stop a no-op.
            if (ordinal == 7) {
                if (!receiver.active) {
                    val applicationContext = context.applicationContext

                    connectionService.start(applicationContext, true)
                    // A ping session starts only when ping is enabled and no session exists, which
                    // keeps one session at a time.
                    if (ping.enabled.invoke() as Boolean && ping.session == null) {
                        val sessionContext = applicationContext.applicationContext
                        val session = PingSession(sessionContext)
                        ping.session = session

                        // The "00" result is sent before the label is logged. When the current
                        // strings lack the key, a fallback LocalizedText supplies the label.
                        IpcAction.PingResult.send(sessionContext, "00")

                        val label = Strings.current().entries["LBL_PING_STARTED"]
                            ?: LocalizedText("LBL_PING_STARTED", "<b>PING INICIADO</b>", null)
                        ping.log.append(label.text as String)

                        session.job = Schedulers.schedule(0L, PingTask(ping, session, 0))
                    }

                    val mtuEnabled = mtu.enabled.invoke() as Boolean
                    val handler = mtu.handler
                    // Any existing MTU job is cancelled in both branches, so at most one discovery
                    // handler stays scheduled.
                    if (!mtuEnabled) {
                        if (handler != null) {
                            Schedulers.cancel(handler.job)
                            mtu.handler = null
                        }
                    } else {
                        if (handler != null) {
                            Schedulers.cancel(handler.job)
                            mtu.handler = null
                        }

                        val discovery = MtuDiscoveryHandler(applicationContext.applicationContext)
                        mtu.handler = discovery

                        val settings = mtu.settings
                        // A stored value above zero, or 240 when the key is absent, delays
                        // discovery by 1000 ms; zero or a negative value starts it at once.
                        if (settings.store.getInt(settings.key, 240) > 0) {
                            discovery.job = Schedulers.schedule(1000L, TaskRunnable(3, mtu, discovery))
                        } else {
                            mtu.startDiscovery(discovery)
                        }
                    }

                    // The flag is set only after all tools have started.
                    receiver.active = true
                }
            } else if (ordinal == 10 && receiver.active) {
                // Stopping mirrors the start path, cancelling the ping and MTU jobs and clearing
                // their references so a later start creates fresh ones.
                connectionService.stop()

                val session = ping.session
                if (session != null) {
                    Schedulers.cancel(session.job)
                    ping.session = null

                    IpcAction.PingResult.send(session.context, "00")

                    val label = Strings.current().entries["LBL_PING_STOPPED"]
                        ?: LocalizedText("LBL_PING_STOPPED", "<b>PING PARADO</b>", null)
                    ping.log.append(label.text as String)
                }

                val handler = mtu.handler
                if (handler != null) {
                    Schedulers.cancel(handler.job)
                    mtu.handler = null
                }

                receiver.active = false
            }

            Unit
        }
        6 -> {
            // Taking a Number lets callers pass either an Int or a Long sequence.
            val seq = (p1 as Number).toLong()
            val ackNow = p2 as Boolean
            val receiver = this.receiver as XhttpSession

            // The sequence is merged through LongMerger(1). When `ackNow` is true, the pending
            // flag is set before `sendAck` runs.
            receiver.downloadAck.accumulateAndGet(seq, LongMerger(1))

            if (ackNow) {
                receiver.ackPending.set(true)
                receiver.sendAck()
            }

            Unit
        }
        else -> {
            val seq = (p1 as Number).toLong()
            val payload = p2 as ByteArray
            val receiver = this.receiver as XhttpSession

            val sentDownloadAck = receiver.sentDownloadAck
            val body = payload.toRequestBody(XhttpSession.MEDIA_TYPE)

            val httpBuilder = receiver.newRequest("upload")
            // addHeader appends while header replaces any value of the same name, so the version
            // and ack headers appear at most once.
            httpBuilder.addHeader("x-http-seq", seq.toString())
            httpBuilder.addHeader("Content-Type", "application/octet-stream")
            httpBuilder.method("POST", body)

            val version = receiver.version
            val currentVersion = version.get()
            if (currentVersion != null) {
                httpBuilder.header("x-http-version", currentVersion)
            }
            // Piggyback the download ack when it is ahead of what the server last saw
            if (version.get() != null) {
                val downloadAck = receiver.downloadAck.get()
                if (downloadAck > sentDownloadAck.get()) {
                    httpBuilder.header("x-http-download-ack", downloadAck.toString())
                }
            }

            val request = httpBuilder.build()
            // `use` closes the response even when the failure paths throw.
            receiver.execute(request).use { response ->
                val responseHeaders = response.headers
                if (!response.isSuccessful) {
                    val message = XhttpSession.describeFailure(response, "xhttp upload failed")
                    Log.e("XHTTP", message)
                    val code = response.code
                    // A 410 or 404 means the server lost the session and throws a dedicated
                    // exception; other failure codes go to `Failures.fail`.
                    if (code == 410 || code == 404) {
                        throw SessionNotFoundException("xhttp session not found on server (HTTP $code)")
                    }
                    Failures.fail(message)
                }

                // The ack is read back from the built request, so it is recorded only when it was
                // actually sent. A 100 placed in the header is merged into `sentDownloadAck`
                // through LongMerger(0).
                val sentAck = request.headers["x-http-download-ack"]
                if (sentAck != null) {
                    val sentAckValue = sentAck.toLongOrNull()
                    if (sentAckValue != null) {
                        sentDownloadAck.accumulateAndGet(sentAckValue, LongMerger(0))
                    }
                }

                // The upload ack only counts when the server answers with the same version
                var ack: Long? = null
                // The version is read again after the response. If the server echoes a different
                // version or none at all, the ack stays null. For example, version "3" echoed with
                // x-http-ack "42" yields 42, while "abc" yields null.
                val expectedVersion = version.get()
                if (expectedVersion != null) {
                    if (responseHeaders["x-http-version"] == expectedVersion) {
                        val ackHeader = responseHeaders["x-http-ack"]
                        if (ackHeader != null) {
                            ack = ackHeader.toLongOrNull()
                        }
                    }
                }
                // `use` returns the lambda's value, so `invoke` returns this Long? for the upload
                // branch.
                ack
            }
        }
    }
}
