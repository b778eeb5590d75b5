package unnamed

/*
 * Small parts that single cases of the merged classes name.
 */

/** A sequence over the items of [list] (DispatchLambda2 15 maps it); [kind] 1. */
class ListSource(@JvmField val kind: Int, @JvmField val list: List<*>) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = list.iterator()
}

/** The items of [source], each passed through [transform] as it is read; [kind] 1. */
class CompositeSource(
    @JvmField val source: Sequence<Any?>,
    @JvmField val transform: (Any?) -> Any?,
    @JvmField val kind: Int,
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = object : Iterator<Any?> {
        private val items = source.iterator()

        override fun hasNext(): Boolean = items.hasNext()

        override fun next(): Any? = transform(items.next())
    }
}

/** The callback that holders share when they have none of their own (ValueHolder.emptyHolder); kind 1. */
class SharedCallback(@JvmField val kind: Int)

/** A no-argument function read as a supplier (DispatchTask 21 reads the window token so). */
fun <T> (() -> T).get(): T = invoke()

/** A screen's context, as the page-opening task (DispatchTask 4) reads it. */
class ScreenContext(@JvmField val context: android.content.Context)

/*
 * The main screen's feedback part (FeedbackDispatcher) under the names that DispatchTask's cases
 * 3, 4 and 21 give it (MainScreen).
 */

/** The screen's activity. */
val FeedbackDispatcher.activity: com.quatanix.presentation.ui.MainActivity get() = context

/** The app's ads controller (bound in the app's Koin module). */
val FeedbackDispatcher.ads: AdsController get() = org.koin.java.KoinJavaComponent.get(AdsController::class.java)

/** The screen's context, for the pages and permissions it opens. */
val FeedbackDispatcher.permissions: ScreenContext get() = ScreenContext(context)

/**
 * The hotspot's default text code, which the IP label's lookup (TaskDispatcher2 17) reads and then
 * does not use: no code (0).
 */
val com.core.hotspot.service.HotSpotService.Companion.defaultCode: Int get() = 0

/*
 * The tunnel service (QuataNixVpnService) under the member names that SwitchTask's cases 13, 14
 * and 17 use.
 */

/** Stops the service and everything it runs (stopService). */
fun com.calvadex.service.QuataNixVpnService.shutdown() {
    stopService()
}

/** Stops the current connection (stopConnection). */
fun com.calvadex.service.QuataNixVpnService.disconnect() {
    stopConnection()
}

/** The service's subscription to the app's messages, as the receiver's [worker]. */
class MessageSession(private val service: com.calvadex.service.QuataNixVpnService) {
    var worker: MessageSubscription?
        get() = service.messageSubscription
        set(value) {
            service.messageSubscription = value
        }
}

/** The service's message session; clearing it drops the subscription. */
var com.calvadex.service.QuataNixVpnService.session: MessageSession?
    get() = MessageSession(this)
    set(value) {
        if (value == null) {
            messageSubscription = null
        }
    }

/**
 * The app's settings as the page-opening task (DispatchTask 4) reads them: one value by key, text
 * that is empty while no settings have been delivered (no page is set).
 */
object PageSettings {
    @JvmStatic
    fun get(key: AttrKey): Any? = AppConfigStore.get(key) ?: ""
}

/** The settings keys that the page-opening task (DispatchTask 4) reads: the web page's URL. */
object SettingKeys {
    /** The URL the in-app web page opens by default. */
    @JvmField
    val WEBVIEW_URL: AttrKey = AttrKey.DEFAULT_URL
}

/*
 * What BackgroundTask's connect task (case 9) and action task (case 1) read, under their names.
 */

/** The wait between network checks is [NetworkWatcher.sleep], called with the interval. */
val NetworkWatcher.waitPredicate: (Long) -> Any? get() = sleep

/** The interval of the network checks, in ms. */
val NetworkWatcher.waitState: Long get() = interval

/** Watches the device's network for the tunnel service: checked each second. */
val com.calvadex.service.QuataNixVpnService.networkWatcher: Lazy<NetworkWatcher>
    get() = lazyOf(
        NetworkWatcher(
            TaskDispatcher(22, applicationContext.getSystemService(android.net.ConnectivityManager::class.java)),
            SleepFunction.INSTANCE,
            1000L,
        ),
    )

/** The service's run state, which its stop takes the lock of. */
val com.calvadex.service.QuataNixVpnService.lifecycle: ServiceState get() = state

/** Whether the service was told to stop (it is cleaning up, or no longer running). */
val ServiceState.isStopped: Boolean get() = cleaningUp || !running

/** Shows the handler's messages to the user, as toasts. */
class HandlerMessages(private val context: android.content.Context) {
    fun show(text: CharSequence) {
        showToast(context, text)
    }
}

/** The action handler's messages to the user. */
val VpnActionHandler.messages: HandlerMessages get() = HandlerMessages(context)

/*
 * The airplane-mode step controller (SchedulerController) under the names that BackgroundTask's
 * cases 4 and 5 use.
 */

/** Holds the controller's steps still to carry out (its store's items, refilled in place). */
class StepsHolder(@JvmField val value: Any?)

/** The steps still to carry out. */
val SchedulerController.networks: StepsHolder get() = StepsHolder(store.items)

/** Starts hearing airplane-mode changes (once; [SchedulerController.ready] then holds). */
fun SchedulerController.prepare() {
    synchronized(this) {
        if (ready) {
            return
        }
        ready = true
    }
    val filter = android.content.IntentFilter(android.content.Intent.ACTION_AIRPLANE_MODE_CHANGED)
    if (android.os.Build.VERSION.SDK_INT >= 33) {
        context.registerReceiver(callback, filter, android.content.Context.RECEIVER_NOT_EXPORTED)
    } else {
        context.registerReceiver(callback, filter)
    }
}

/** The step scheduled to run next; it is cleared as it runs, so the next change schedules again. */
var SchedulerController.pendingCallback: ScheduledHandle?
    get() = scheduledTask
    set(value) {
        scheduledTask = value
    }

/**
 * Tells the dashboard the new network's name and this device's address (DispatchLambda2 9), and
 * the network-change listeners (the screen's networkEvents), that the network changed.
 */
class NetworkChangeListener(private val handler: NetworkChangeHandler) {
    fun onChanged() {
        val network = NetworkInfo(handler.source.context)
        MainThread.post(BackgroundTask(27, handler.main.settingsStore, DispatchLambda2(9, network.activeCarrierName(), NetworkInfo.localIpv4Address())))
        handler.networkEvents.publish()
    }
}

/** What DispatchTask 17 tells of a changed network. */
val NetworkChangeHandler.listener: NetworkChangeListener get() = NetworkChangeListener(this)

/**
 * The messaging start-up's notification-delegate step (SwitchTask 1) for a [TaskSource]: the
 * library's step, NotificationDelegateSetup, run on the source's Play services completion.
 */
class DelegationTask(
    private val context: android.content.Context,
    private val enable: Boolean,
    private val source: TaskSource,
) : Runnable {
    override fun run() {
        NotificationDelegateSetup(context, enable, source.completion).run()
    }
}

/**
 * The messaging start-up's proxy-retention step (SwitchTask 1): the library's step
 * (FontCompat.setProxyRetention) through the push service's client [rpc]; with no push service
 * (no client) the choice can't be made, as when the library's service is not available.
 */
object NotificationProxy {
    @JvmStatic
    fun initialize(context: android.content.Context, rpc: Any?, retain: Boolean) {
        if (rpc is ClientWrapper) {
            FontCompat.setProxyRetention(context, rpc, retain)
        }
    }
}

/**
 * The selected config as the config screen shows it: the config itself, as SessionController keeps
 * the same value as its source and its state (DispatchTask 1 and 13, BackgroundTask 8).
 */
object ConfigStateMapper {
    @JvmStatic
    fun toState(config: Any?): Any? = config

    @JvmStatic
    fun toModel(config: Any?): Any? = config
}

/** The outcome of a session edit (BackgroundTask 8): the store's state and the edited config. */
class SessionResult(@JvmField val state: Any?, @JvmField val model: Any?)
