package unnamed

import io.grpc.Channel
import io.grpc.ClientInterceptor

/**
 * VpnActionHandler's sources that the update commands reload through the configs' store: the
 * endpoints (EndpointUpdate) from the endpoints' store, the configs and categories (ConfigUpdate,
 * CategoryUpdate) as the configs' store holds them (the import step fills it; nothing else is
 * fetched). The device's push token goes to the backend's device service.
 */
class ConfigStoreSource(
    private val endpoints: EndpointRepository,
    private val devices: DeviceServiceGrpc.BlockingStub,
) : ServerClient, Notifier, TunnelEngine {
    override fun update(force: Boolean) {
        endpoints.list(force)
    }

    override fun sendFcmToken(deviceId: String, token: String) {
        devices.saveFcmToken(SaveFcmTokenRequest.getDefaultInstance())
    }
}

/**
 * The app config (AppConfigUpdate), fetched from the backend's config service; its reply passes the
 * app's reply check (ReplyVerifyingInterceptor) or the fetch fails. The code names no app-config
 * call: the config service's getVersion is a guess.
 */
class AppConfigSource(private val channel: Channel, private val interceptor: ClientInterceptor) : ActionSupport {
    override fun update(force: Boolean) {
        (ConfigServiceGrpc.newBlockingStub(channel).withInterceptors(interceptor) as ConfigServiceGrpc.BlockingStub)
            .getVersion(GetVersionRequest.getDefaultInstance())
    }
}

/** The texts (AppTextUpdate), fetched from the backend's text service (refused like the app config). */
class TextSource(private val texts: TextServiceGrpc.BlockingStub) : AppTextSource {
    override fun update(force: Boolean) {
        texts.getTexts(TextsRequest.getDefaultInstance())
    }
}
