package unnamed

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Grpc
import io.grpc.InsecureChannelCredentials
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import java.security.SecureRandom

/**
 * The channel to the app's backend (its gRPC device, config and text services), which the stubs of
 * DependencyFactory cases 0 and 3 and CacheStore are built on. Where the backend is, host:port, is
 * the Koin property [TARGET_PROPERTY] (the app's binding reads it, [DEFAULT_TARGET] when unset).
 */
object BackendChannel {
    const val TARGET_PROPERTY = "backend.target"
    const val DEFAULT_TARGET = "127.0.0.1:50051"

    @JvmStatic
    fun open(target: String): ManagedChannel = Grpc.newChannelBuilder(target, InsecureChannelCredentials.create()).build()

    /**
     * A channel to the target known at each call (the workers' factory, and the stubs with it, are
     * built at the app's start): opened on the first call, and again when the target has changed.
     */
    @JvmStatic
    fun deferred(target: () -> String): Channel = object : Channel() {
        private var opened: Pair<String, ManagedChannel>? = null

        @Synchronized
        private fun channel(): ManagedChannel {
            val now = target()
            opened?.let { (was, channel) -> if (was == now) return channel else channel.shutdown() }
            return open(now).also { opened = now to it }
        }

        override fun <ReqT, RespT> newCall(method: MethodDescriptor<ReqT, RespT>, options: CallOptions): ClientCall<ReqT, RespT> =
            channel().newCall(method, options)
        override fun authority(): String = channel().authority()
    }
}

/**
 * The app's interceptor on the backend channel: each call's reply goes through SignedReplyVerifier
 * with a fresh 32-byte nonce, so that a reply reaches the caller only when its signature verifies.
 */
class ReplyVerifyingInterceptor(private val random: SecureRandom = SecureRandom()) : ClientInterceptor {
    override fun <ReqT, RespT> interceptCall(method: MethodDescriptor<ReqT, RespT>, callOptions: CallOptions, next: Channel): ClientCall<ReqT, RespT> =
        object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Suppress("UNCHECKED_CAST")
            override fun start(responseListener: Listener<RespT>, headers: Metadata) {
                val nonce = ByteArray(32).also(random::nextBytes)
                super.start(SignedReplyVerifier(method, nonce, responseListener) as Listener<RespT>, headers)
            }
        }
}
