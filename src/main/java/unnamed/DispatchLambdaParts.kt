package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * The parts that DispatchLambda's loading and settings cases name.
 */

/** Opens this app's page in the system settings (DispatchLambda 4 and 5); nothing without a context. */
object SettingsOpener {
    @JvmStatic
    fun open(context: Context?) {
        if (context == null) {
            return
        }
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

/**
 * Runs a task off the main thread; its result goes to [run]'s onSuccess, or its failure to
 * onFailure, and then onComplete runs, all three on the main thread.
 */
class BackgroundTaskRunner(
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(),
) {
    private val main = Handler(Looper.getMainLooper())

    fun run(
        task: () -> Any?,
        onSuccess: (Any?) -> Any?,
        onFailure: (Any?) -> Any?,
        onComplete: () -> Any?,
    ) {
        executor.execute {
            val outcome = runCatching { task() }
            main.post {
                outcome.fold({ onSuccess(it) }, { onFailure(it) })
                onComplete()
            }
        }
    }
}

/**
 * Loads what the app needs at start-up behind the loading dialog: [fetch] runs on [taskRunner],
 * and its result or failure ends up in [result] or [error].
 */
class StartupLoader(
    @JvmField val taskRunner: BackgroundTaskRunner,
    @JvmField val fetch: () -> Any?,
) {
    @JvmField val result = MutableLiveData<Any?>()
    @JvmField val error = MutableLiveData<Throwable?>()
}

/** The start-up fetch of [loader] (kind 0). */
class StartupFetchAction(@JvmField val kind: Int, @JvmField val loader: StartupLoader) : () -> Any? {
    override fun invoke(): Any? = loader.fetch()
}

/** Kind 0 keeps the fetched result in the loader, kind 1 its failure. */
class StartupResultHandler(@JvmField val loader: StartupLoader, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            loader.result.value = value
        } else {
            loader.error.value = value as Throwable
        }
        return Unit
    }
}

/** Runs [onDismiss] (the loading dialog's dismissal) once the loading task is over; kind 0 or 1. */
class CompletionCallback(@JvmField val kind: Int, @JvmField val onDismiss: NoArgFunction?) : () -> Any? {
    override fun invoke(): Any? {
        onDismiss?.invoke()
        return Unit
    }
}

/**
 * Refreshes the remote configuration behind the loading dialog: [refresh] answers whether it
 * changed; the answer or the failure ends up in [updated] or [error].
 */
class RemoteConfigLoader(
    @JvmField val taskRunner: BackgroundTaskRunner,
    @JvmField val refresh: () -> Boolean,
) {
    @JvmField val updated = MutableLiveData<Boolean>()
    @JvmField val error = MutableLiveData<Throwable?>()

    fun refreshRemoteConfig(): Boolean = refresh()
}

/** A bound reference to a RemoteConfigLoader member; kind 3 is refreshRemoteConfig. */
class ConfigFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as RemoteConfigLoader).refreshRemoteConfig()
}

/** Kind 0 keeps whether the refresh changed the config, kind 1 its failure. */
class RemoteConfigResultHandler(@JvmField val loader: RemoteConfigLoader, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            loader.updated.value = value as Boolean
        } else {
            loader.error.value = value as Throwable
        }
        return Unit
    }
}

/** The connection state that was reported last (DispatchLambda 15). */
object CurrentConnectionState {
    @JvmField
    val current = AtomicReference<ConnectionState?>()
}

/** Stops the VPN runtime of [service] once the core has shut down: its tunnel resources are released. */
fun XrayController.stopRuntime(service: VpnServiceHandle) {
    (service as com.alrevex.service.XrayVpnService).releaseTunnelResources()
}
