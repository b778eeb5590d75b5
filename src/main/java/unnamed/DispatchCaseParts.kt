package unnamed

import android.content.Context
import android.os.Handler
import java.util.concurrent.atomic.AtomicLong
import org.koin.java.KoinJavaComponent
import com.calvadex.service.QuataNixVpnService

/*
 * Small parts that single cases of SwitchTask, TaskDispatcher and DispatchTask name.
 */

/** The settings of the tunnel service's connection (SwitchTask 10 and 12): the request it runs. */
class ServiceSettings(private val service: QuataNixVpnService) {
    fun current(): StartRequest? = service.connection?.config as StartRequest?
}

/** The profile that a connection's request shows (SwitchTask 10 and 12): its config. */
object ConfigMapper {
    @JvmStatic
    fun toProfile(request: StartRequest?): VpnConfig? = request?.config
}

/*
 * The account check that the page asks for (DtStartCheckUser, SwitchTask's last case).
 */

/** The account checks of a screen: [client] starts them. */
class RequestFlow(@JvmField val client: UserCheckClient)

/**
 * Starts account checks: each gets a new id and becomes [controller]'s pending one; the check runs
 * off the main thread with the user's credentials, and its answer or failure is shown on the main
 * thread (SessionTask 5 or 6), only while it is still the pending one.
 */
class UserCheckClient(
    private val controller: UserCheckController,
    private val checker: UserChecker,
    private val users: UserRepository,
) {
    private val ids = AtomicLong()

    fun refresh(context: Context, checkLimit: Boolean) {
        val request = UserCheckRequest(ids.incrementAndGet(), context, checkLimit)
        controller.pending = request
        val credentials = users.credentials()
        Thread({
            runCatching {
                checker.checkUser(DeviceInfo.id(), credentials.username ?: "", credentials.password ?: "")!!
            }.fold(
                { Dispatcher.post(SessionTask(controller, request, it.toInfo(), 5)) },
                { Dispatcher.post(SessionTask(controller, request, it, 6)) },
            )
        }, "UserCheck").start()
    }
}

/** The account as the notification and the screens show it; the expiry date's dashes as slashes. */
fun UserCheckResult.toInfo(): UserInfo =
    UserInfo(username, countConnections, limitConnections, expirationDate.replace('-', '/'), expirationDays)

private val requestFlows = java.util.WeakHashMap<VpnViewModel, RequestFlow>()

/**
 * The main screen's account checks: one per view model. The connection limit is enforced; when a
 * check finds it exceeded, the VPN is asked to stop.
 */
val VpnViewModel.requestFlow: RequestFlow
    get() = synchronized(requestFlows) {
        requestFlows.getOrPut(this) {
            val controller = UserCheckController(NotificationHelper(app), { true }, { VpnStarter.requestStop(it) })
            RequestFlow(
                UserCheckClient(
                    controller,
                    KoinJavaComponent.get(UserChecker::class.java),
                    KoinJavaComponent.get(UserRepository::class.java),
                ),
            )
        }
    }

/** The application the view model belongs to. */
val VpnViewModel.app: Context get() = getApplication()

/*
 * The main screen's network-change handler under the names TaskDispatcher 20 and DispatchTask 17
 * give it.
 */

/** Where each network key seen is kept (DispatchTask 17): the app's preferences. */
val NetworkChangeHandler.store: PreferenceStore get() = storage

/** What the update check (TaskDispatcher 20) gets again: the configs of the screen's config model. */
val NetworkChangeHandler.provider: ConfigProvider get() = ConfigProvider(config)

/** The configs that the update check reads again from the configs' store. */
class ConfigProvider(private val configs: SessionController) {
    /** Reads the configs again ([force]: even while the screen holds a selection); updated when the selection changed. */
    fun acquire(force: Boolean): UpdateOutcome {
        val before = configs.state.get()
        if (force || before == null) {
            configs.refresh()
        }
        return UpdateOutcome(configs.state.get() != before)
    }
}

/** Runs its work on [handler]'s thread (DispatchTask 19). */
class BackgroundRunner(@JvmField val handler: Handler, @JvmField val work: Runnable)

/** The runner's work (kind 21), run where it is posted. */
class RunnerTask(@JvmField val kind: Int, @JvmField val runner: BackgroundRunner) : Runnable {
    override fun run() {
        runner.work.run()
    }
}

/** A network request as TaskDispatcher 28 hands it over: the platform request and what to run with it. */
class NetworkRequest2(@JvmField val request: android.net.NetworkRequest, @JvmField val action: (android.net.NetworkRequest) -> Any?)

/** Carries out network requests (TaskDispatcher 28). */
object ConnectionUtils {
    @JvmStatic
    fun process(request: NetworkRequest2): Any? = request.action(request.request)
}

/**
 * The executor's closing step (TaskDispatcher's last case, kind 0): run after the tasks queued
 * before it, it shuts the holder's executor down.
 */
class SubmitAction(@JvmField val kind: Int, @JvmField val holder: ExecutorHolder) : Runnable {
    override fun run() {
        holder.executor().shutdown()
    }
}
