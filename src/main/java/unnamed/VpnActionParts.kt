package unnamed

/**
 * The server's endpoint list: refreshed on the EndpointUpdate command (force = true skips the
 * cache); it also uploads the device's push token (BackgroundTask kind 0).
 */
interface ServerClient {
    fun update(force: Boolean)

    fun sendFcmToken(deviceId: String, token: String)
}

/** The config categories, refreshed on the CategoryUpdate command. */
interface Notifier {
    fun update(force: Boolean)
}

/** The tunnel configs, refreshed on the ConfigUpdate command. */
interface TunnelEngine {
    fun update(force: Boolean)
}

/** The app config, refreshed on the AppConfigUpdate command. */
interface ActionSupport {
    fun update(force: Boolean)
}

/** The app texts, refreshed on the AppTextUpdate command (VpnActionHandler's `tunnel`). */
interface AppTextSource {
    fun update(force: Boolean)
}

/** Further collaborators handed to VpnActionHandler; the handler reads none of them. */
class HandlerExtras

/**
 * The SyncFcmToken command: uploads the device's push token through BackgroundTask kind 0 (which
 * queues it for a later upload when the call fails). Without a token (push isn't available here,
 * see stubs/) nothing is sent.
 */
class HandlerTask(
    val kind: Int,
    val owner: Any?,
    val tokens: FcmStore? = null,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val token = tokens?.fetchToken() ?: return
                AppDispatcher.post(BackgroundTask(0, owner, token))
            }
        }
    }
}
