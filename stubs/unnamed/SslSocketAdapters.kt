package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/*
 * Stand-ins for the OkHttp 4.12.0 socket-adapter pieces under the names that SslSocketConfigurator
 * (a copy of the Conscrypt socket adapter's factory) uses; the library's own classes do the work.
 */

/** OkHttp's SocketAdapter. */
interface SslSocketAdapter : SocketAdapter

/** OkHttp's DeferredSocketAdapter.Factory: whether a socket is one it handles, and its adapter. */
interface SocketAdapterSource {
    fun supportsSocket(socket: SSLSocket): Boolean

    fun createSocketAdapter(socket: SSLSocket): SslSocketAdapter
}

/** OkHttp's ConscryptSocketAdapter, which it hands every call to. */
class DefaultSslSocketAdapter : SslSocketAdapter, SocketAdapter by ConscryptSocketAdapter() {
    companion object {
        /** Whether Conscrypt is on the class path (OkHttp's ConscryptPlatform.isSupported). */
        @JvmField
        val supported: Boolean = ConscryptPlatform.isSupported
    }
}
