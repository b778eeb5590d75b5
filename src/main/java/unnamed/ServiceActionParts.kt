package unnamed

import android.content.Context

/** The page the app's WebView shows: its JavaScript [bridge] (ServiceActionFunction case 2). */
class WebPage(@JvmField val bridge: QueryBridge)

/*
 * ServiceActionFunction case 1 is the main screen's reference to FeedbackDispatcher.dispatchFeedback
 * (MainScreenBinder): it takes the message's kind and text, makes the FeedbackMessage (text, kind)
 * and hands it to the dispatcher, which shows it. These are the names that the case gives them.
 */
typealias WebViewHost = FeedbackDispatcher
typealias ScriptSource = MessageKind
typealias WebSslScript = FeedbackMessage

/** The dispatcher is itself where case 1 hands the message ([page], its [scripts], their [target]). */
val FeedbackDispatcher.page: FeedbackDispatcher get() = this
val FeedbackDispatcher.scripts: FeedbackDispatcher get() = this
val FeedbackDispatcher.target: FeedbackDispatcher get() = this

/** Shows a feedback message through the main screen's dispatcher. */
object ScriptQueue {
    @JvmStatic
    fun submit(target: FeedbackDispatcher, message: FeedbackMessage) {
        target.dispatchFeedback(message.kind, message.message)
    }
}

/** Hands a query's answer back to the page. */
fun interface QueryBridge {
    fun deliver(queryId: String, result: String)
}

/** A query's answer waiting to go to the page; kind tells which query it answers. */
class PendingCall(@JvmField val kind: Int, @JvmField val queryId: String, @JvmField val result: String)

/**
 * Small tasks for the main thread and the scheduler: kind 27 delivers a [PendingCall] through a
 * [QueryBridge]; kind 3 starts an MTU discovery; kind 21 shows the soft keyboard for a focused
 * view (posted once its window has focus).
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : () -> Any?, Runnable {
    constructor(kind: Int, target: Any?) : this(kind, target, null)

    override fun invoke(): Any? {
        when (kind) {
            21 -> {
                val view = target as android.view.View
                val input = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
                input.showSoftInput(view, 0)
            }
            27 -> {
                val call = argument as PendingCall
                (target as QueryBridge).deliver(call.queryId, call.result)
            }
            3 -> (target as MtuTool).startDiscovery(argument as MtuDiscoveryHandler)
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }

    override fun run() {
        invoke()
    }
}

/**
 * The service side of the app's state messages (ServiceActionFunction case 3): [onEvent] hands a
 * message to the UI controller, [currentState] gives the ConnectionState, [reconnect] restarts the
 * connection, and a registered [testReceiver] takes the test messages.
 */
class StatusEventHandler(
    @JvmField val onEvent: (IpcAction, Context) -> Any?,
    @JvmField val currentState: () -> Any?,
    @JvmField val reconnect: () -> Any?,
    @JvmField var testReceiver: (() -> Any?)? = null
)

/**
 * The status handler's reading of the messages by IpcAction ordinal: 1 RegisterClient (answer
 * with the current state), 2 RestartRequested (reconnect), 3 StopRequested (the test receiver or
 * the UI controller); 0 for the rest (the UI controller).
 */
object StatusEventMapping {
    @JvmField
    val byType: IntArray = IntArray(IpcAction.entries.size).also { table ->
        table[IpcAction.RegisterClient.ordinal] = 1
        table[IpcAction.RestartRequested.ordinal] = 2
        table[IpcAction.StopRequested.ordinal] = 3
    }
}

/** The action numbers (1 to 4, by EnumSupport ordinal) to the status branch they run. */
object StatusActionMapping {
    @JvmField
    val byAction: IntArray = intArrayOf(1, 2, 3, 4)
}

/** The connection tools switched on while connected (ServiceActionFunction case 5). */
class ToolsEventHandler(@JvmField val tools: ConnectionTools) {
    @JvmField
    var active: Boolean = false
}

class ConnectionTools(
    @JvmField val mtu: MtuTool,
    @JvmField val ping: PingTool,
    @JvmField val connectionService: ConnectionService
)

/** A service that runs beside the connection. */
interface ConnectionService {
    fun start(context: Context, foreground: Boolean)
    fun stop()
}

/**
 * The ping tool: while [enabled], a [PingSession] runs [PingTask] every [intervalMs]; [probe]
 * measures one round trip (ms, or null when it failed), and each result goes out as PingResult.
 */
class PingTool(
    @JvmField val enabled: () -> Any?,
    @JvmField val log: LogWriter,
    @JvmField val probe: () -> Long?,
    @JvmField val intervalMs: Long
) {
    @JvmField
    @Volatile
    var session: PingSession? = null
}

class PingSession(@JvmField val context: Context) {
    @JvmField
    @Volatile
    var job: ScheduledTask? = null
}

/** One ping of [session]; it sends the result and schedules the next while the session is current. */
class PingTask(@JvmField val ping: PingTool, @JvmField val session: PingSession, @JvmField val count: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (ping.session !== session) return Unit
        Schedulers.io {
            val millis = ping.probe()
            if (ping.session === session) {
                // Two digits at least, as the "00" that opens and closes a session.
                IpcAction.PingResult.send(session.context, (millis ?: 0L).toString().padStart(2, '0'))
                session.job = Schedulers.schedule(ping.intervalMs, PingTask(ping, session, count + 1))
            }
        }
        return Unit
    }
}

/**
 * The MTU tool: while [enabled], a [MtuDiscoveryHandler] runs [discover]; [settings] is read before
 * it starts (a second later while connection time is left).
 */
class MtuTool(
    @JvmField val enabled: () -> Any?,
    @JvmField val settings: PreferenceSetting,
    private val discover: (MtuDiscoveryHandler) -> Unit
) {
    @JvmField
    @Volatile
    var handler: MtuDiscoveryHandler? = null

    fun startDiscovery(discovery: MtuDiscoveryHandler) {
        if (handler === discovery) discover(discovery)
    }
}

class MtuDiscoveryHandler(@JvmField val context: Context) {
    @JvmField
    @Volatile
    var job: ScheduledTask? = null
}

/** The setting that case 5 reads before the MTU discovery (240 when unset): the earned connection time's store. */
typealias PreferenceSetting = CooldownStore

/** Writes one line of text to the log. */
fun LogWriter.append(text: String) = add(LogLine(text))
