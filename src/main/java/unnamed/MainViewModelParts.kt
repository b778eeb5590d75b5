package unnamed

import android.content.Context
import android.webkit.WebView
import com.core.ipc.Envelope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.WeakHashMap

/*
 * The main screen's view model (VpnViewModel, which the merged tasks also call MainController and
 * HomeViewModel) as those tasks reach it: the channels on which it asks the screen for dialogs,
 * pages and ads, and the parts of the connection it drives. Each view model keeps its own set,
 * made on first use; the screen collects them.
 */

/** What the screen is asked to do: start or stop the VPN ([requests]) and show something ([events]). */
class ViewModelActions {
    @JvmField val requests = MutableSharedFlow<ActionKind>(extraBufferCapacity = 16)
    @JvmField val events = MutableSharedFlow<UiAction>(extraBufferCapacity = 16)

    fun send(kind: ActionKind) {
        requests.tryEmit(kind)
    }
}

/** The pages the screen can open. */
enum class PageAction {
    OpenPageWebView,
}

/**
 * Where the screen goes: destinations sent to it as a channel, the dialogs asked for ([actions])
 * and the pages to open ([pages]).
 */
class ScreenNavigation private constructor(destinations: Channel<Any?>) : SendChannel<Any?> by destinations {
    constructor() : this(Channel(Channel.BUFFERED))

    @JvmField val destinations: Channel<Any?> = destinations
    @JvmField val actions = Channel<UiAction>(Channel.BUFFERED)
    @JvmField val pages = Channel<PageAction>(Channel.BUFFERED)

    fun open(page: PageAction) {
        pages.trySend(page)
    }
}

/** The alerts the screen shows, each a title and a text. */
class ScreenAlerts {
    @JvmField val dialogs = Channel<AlertMessage>(Channel.BUFFERED)
}

/** The ads the screen is asked to show. */
enum class AdAction {
    ShowAdsInterstitial,
}

/** Ad events, passed on to both of the screen's ad channels, and the ads it is asked to show. */
class AdEvents {
    @JvmField val firstChannel = Channel<Any?>(Channel.BUFFERED)
    @JvmField val secondChannel = Channel<Any?>(Channel.BUFFERED)
    @JvmField val requests = Channel<AdAction>(Channel.BUFFERED)

    fun request(action: AdAction) {
        requests.trySend(action)
    }
}

/** The config selected on the screen: its position in the list and its name. */
class Selection(@JvmField val index: Int, @JvmField val label: String?)

/** Keeps the screen's current [Selection]; none selected is position -1. */
class SelectionStore {
    @Volatile
    private var selection = Selection(-1, null)

    fun current(): Selection = selection

    fun set(value: Selection) {
        selection = value
    }
}

/**
 * The connection's side of the screen: the two connection signals, the connection states and the
 * requests for it ([states], [requests]), the selections to restore, and the selected config.
 */
class ConnectionActions {
    @JvmField val firstSignal = Channel<Any?>(Channel.BUFFERED)
    @JvmField val secondSignal = Channel<Any?>(Channel.BUFFERED)
    @JvmField val states = Channel<Any?>(Channel.BUFFERED)
    @JvmField val requests = Channel<Any?>(Channel.BUFFERED)
    @JvmField val selections = Channel<Selection>(Channel.BUFFERED)
    @JvmField val selectionStore = SelectionStore()
}

/** A request to the connection of [kind] carrying [state] (e.g. 14, a state to act on). */
class StateAction(@JvmField val kind: Int, @JvmField val state: Any?)

/** A request to the connection of [kind] carrying text that the user entered (kind 5). */
class TextAction(@JvmField val text: String?, @JvmField val kind: Int)

/** Hands [payload] to [actions] on the main thread: kind 28 a connection state, 27 a request. */
class DialogTask(@JvmField val kind: Int, @JvmField val actions: ConnectionActions, @JvmField val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 28) {
            actions.states.trySend(payload)
        } else {
            actions.requests.trySend(payload)
        }
        return Unit
    }
}

/** Restores the selection of the config at [to] (from [from]) named [label] on the screen. */
class SelectionTask(
    @JvmField val from: Int,
    @JvmField val to: Int,
    @JvmField val label: String?,
    @JvmField val actions: ConnectionActions,
) : () -> Any? {
    override fun invoke(): Any? {
        val selection = Selection(to, label)
        actions.selectionStore.set(selection)
        actions.selections.trySend(selection)
        return Unit
    }
}

/**
 * What the screen shows of the connection: its status and detail texts, whether popups are on, and
 * whether it is connecting or connected. [copy] keeps each field whose bit is set in mask (bit 0
 * the first) and takes the given value for the others.
 */
data class ScreenState(
    @JvmField val status: Any?,
    @JvmField val detail: Any?,
    @JvmField val popupsEnabled: Boolean,
    @JvmField val connecting: Boolean,
    @JvmField val connected: Boolean,
) {
    companion object {
        @JvmField
        val INITIAL = ScreenState(null, null, true, false, false)

        @JvmStatic
        fun copy(
            state: ScreenState,
            status: Any?,
            detail: Any?,
            popupsEnabled: Boolean,
            connecting: Boolean,
            connected: Boolean,
            mask: Int,
        ): ScreenState = ScreenState(
            if (mask and 1 != 0) state.status else status,
            if (mask and 2 != 0) state.detail else detail,
            if (mask and 4 != 0) state.popupsEnabled else popupsEnabled,
            if (mask and 8 != 0) state.connecting else connecting,
            if (mask and 16 != 0) state.connected else connected,
        )
    }
}

/** Publishes each [ScreenState] to the screen. */
class ScreenStatePublisher {
    @JvmField val live = MutableLiveData<ScreenState>()

    fun post(state: ScreenState) {
        live.postValue(state)
    }
}

/** Writes a line to the view model's log. */
class StatusLog(private val log: LogWriter) {
    fun show(text: String) {
        log.add(LogLine(text))
    }
}

/**
 * The screen's popups: whether they are on ([enabled]), and the popup held back while they were
 * off ([pending], a title and a text); it is ready while a popup waits.
 */
class PopupGate(private val alerts: ScreenAlerts) {
    @Volatile @JvmField var enabled: Boolean = true
    @Volatile @JvmField var pending: Pair<String, String>? = null

    fun isReady(): Boolean = pending != null

    fun show(popup: Pair<String, String>) {
        ChannelSender.send(alerts.dialogs, AlertMessage(popup.first, popup.second))
    }
}

/**
 * The connection as the screen's events drive it: airplane mode may be toggled (on, then off) to
 * reset the mobile connection where the voice interaction service can do it, its lines go to the
 * log, and [state] is what the screen shows.
 */
class ConnectionManager(viewModel: VpnViewModel, alerts: ScreenAlerts) {
    private val monitor = viewModel.vpnController

    @JvmField val airplaneToggleAllowed: () -> Any? = { monitor.isSupported }
    @JvmField val airplaneToggle: () -> Any? = {
        monitor.write(AirplaneModeEvent(listOf(AirplaneModeRequest(true), AirplaneModeRequest(false))))
    }
    @JvmField val statusLog = StatusLog(viewModel.logger)
    @JvmField val popupGate = PopupGate(alerts)
    @Volatile @JvmField var state: ScreenState = ScreenState.INITIAL
    @JvmField val stateFlow = ScreenStatePublisher()
}

/** Applies [state] to the screen (on the main thread). */
class ApplyScreenStateTask(@JvmField val viewModel: VpnViewModel, @JvmField val state: ScreenState?) : () -> Any? {
    override fun invoke(): Any? {
        if (state != null) {
            val manager = viewModel.connectionManager()
            manager.state = state
            manager.stateFlow.post(state)
        }
        return Unit
    }
}

/**
 * The main screen's registration for the VPN service's messages: while registered, each
 * connection state the service reports goes to [state] and to the status card's [holder], and a
 * change of state to the connection's [events] handler ([last] is the state last told).
 */
class ClientSession(@JvmField val context: Context, @JvmField val state: MutableLiveData<Any?>, @JvmField val holder: ConnectionStateHolder,
        @JvmField val events: ConnectionEventHandler) {
    @JvmField var registration: MessageSubscription? = null
    @JvmField var last: ConnectionState? = null
}

/**
 * Kind 3 hands the connection state of each message to the session's [ClientSession.state], and
 * to its holder as the view model's start does: the state, then the status card's label. A change
 * to Connected, Disconnected, Stopping or AuthFailed runs StateActionRunner case 1, 2, 3 or 4 on the
 * event handler. A ping result goes to the dashboard, a tick of the ads timer to the remaining time,
 * the account check's answer to the page ([PageMessage]).
 */
class SessionCallback(@JvmField val kind: Int, @JvmField val session: ClientSession) : (Envelope, Context) -> Unit {
    override fun invoke(message: Envelope, context: Context) {
        val holder = session.holder
        if (message.type == IpcAction.PingResult) {
            // Set at once (the receiver runs on the main thread), so the state's update posted next reads it.
            holder.stateLabel.value = (holder.stateLabel.value as MainDashboardState).copy(pingResult = message.content)
        } else if (message.type == IpcAction.AdsTimerUpdated) {
            val cooldown = holder.service.getCooldown()
            holder.statusInfo.postValue(Insets2(cooldown.count, cooldown.count, cooldown.label))
        } else if (message.type == IpcAction.CheckUserResult || message.type == IpcAction.CheckUserFailed || message.type == IpcAction.LimitExceeded) {
            holder.messages.value = ShowEvent(message)
        }
        val state = message.connectionState ?: return
        session.state.postValue(state)
        MainThread.post(BackgroundTask(28, holder, state))
        MainThread.post(BackgroundTask(27, holder, SwitchingFunction(14, state)))
        if (state == session.last) return
        session.last = state
        val case = listOf(ConnectionState.Connected, ConnectionState.Disconnected, ConnectionState.Stopping, ConnectionState.AuthFailed).indexOf(state) + 1
        if (case > 0) StateActionRunner(0, session.events, ConnectionEventHandler::class.java, "onState", "onState()V", 0, case).invoke()
    }
}

/**
 * Hands the page each message that [SessionCallback] passes on, once, as the page gets its other
 * values: `dt<Key>Listener` / `Dt<Key>Event` (the names follow ViewAction's, a guess) with the
 * message's content.
 */
class PageMessage(@JvmField val webView: WebView) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val event = value as ShowEvent
        if (event.consumed) return
        event.consumed = true
        val message = event.content as Envelope
        MapUtil.emitEvent(webView, "dt${message.type.key}Listener", "Dt${message.type.key}Event", message.content)
    }
}

/** The airplane-mode handle and, where it can't act, the fallback (the system's settings). */
class SessionGuard(@JvmField val handle: Activatable, @JvmField val fallback: GuardFallback)

/** Runs the guard's fallback. */
class GuardFallback(private val action: Runnable) {
    fun execute() {
        action.run()
    }
}

/** The parts that one view model keeps. */
class MainViewModelState(viewModel: VpnViewModel) {
    @JvmField val actions = ViewModelActions()
    @JvmField val navigation = ScreenNavigation()
    @JvmField val alerts = ScreenAlerts()
    @JvmField val adEvents = AdEvents()
    @JvmField val connectionActions = ConnectionActions()
    @JvmField val connectionManager = ConnectionManager(viewModel, alerts)
    @JvmField val clientSession: Lazy<ClientSession> = lazy {
        ClientSession(viewModel.getApplication<android.app.Application>(), viewModel.connectionStateLive, viewModel.settingsStore,
            org.koin.java.KoinJavaComponent.get(ConnectionEventHandler::class.java))
    }
}

private val statesByViewModel = WeakHashMap<VpnViewModel, MainViewModelState>()

/** The parts of this view model, made on first use. */
val VpnViewModel.parts: MainViewModelState
    get() = synchronized(statesByViewModel) { statesByViewModel.getOrPut(this) { MainViewModelState(this) } }

val VpnViewModel.actions: ViewModelActions get() = parts.actions
val VpnViewModel.navigation: ScreenNavigation get() = parts.navigation
val VpnViewModel.alerts: ScreenAlerts get() = parts.alerts
val VpnViewModel.adEvents: AdEvents get() = parts.adEvents
val VpnViewModel.connectionActions: ConnectionActions get() = parts.connectionActions
val VpnViewModel.clientSession: Lazy<ClientSession> get() = parts.clientSession

fun VpnViewModel.connectionManager(): ConnectionManager = parts.connectionManager

/** Asks for the app-update check (requestAppUpdateCheck, the screen's refresh). */
fun VpnViewModel.refresh() {
    checkForUpdate()
}

/** The update check that the page's checkAppUpdate asks for. */
fun VpnViewModel.updateDeviceInfo() {
    checkForUpdate()
}

/** Reads the log's lines again into the screen's list. */
fun VpnViewModel.loadData() {
    logRepository.refresh()
}

/** The airplane-mode handle of the toggle controller, and its fallback. */
fun VpnViewModel.sessionGuard(): SessionGuard {
    val controller = getVpnState()
    return SessionGuard(controller.airplaneMonitor, GuardFallback(controller.activationFallback))
}

/** One of the connection holder's live values, read and posted as the merged tasks do. */
class LiveState(private val live: MutableLiveData<Any?>) {
    fun current(): Any? = live.value

    fun post(value: Any?) {
        live.postValue(value)
    }
}

/** The dashboard's state (a MainDashboardState), the holder's stateLabel. */
val ConnectionStateHolder.dashboardState: LiveState get() = LiveState(stateLabel)

/** The display name of each connection state, into the holder's state log (the page's StateLogs). */
val ConnectionStateHolder.statusLabel: LiveState get() = LiveState(logs)

/** Whether a connection is active (every state but Disconnected), the holder's connected. */
val ConnectionStateHolder.isActive: LiveState get() = LiveState(connected)
