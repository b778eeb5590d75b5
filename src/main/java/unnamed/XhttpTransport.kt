package unnamed

import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

/*
 * The parts TaggedDispatcher.newSocket builds an XHTTP socket from: the client's DNS, its
 * protected socket factories, the TLS defaults and host name check, and the connection whose
 * streams become the socket.
 */

/** Called with the connection before it connects (to set it up or keep hold of it). */
fun interface SocketHook {
	fun prepare(connection: XhttpConnection)
}

/** Tagged callback; tag 13 is the client's DNS: names resolve through [resolver]. */
class TaggedCallback(val tag: Int, val resolver: DnsResolver, val endpoint: IpEndpoint) : Dns {
	override fun lookup(hostname: String): List<InetAddress> {
		@Suppress("UNCHECKED_CAST")
		return resolver.resolve(hostname) as List<InetAddress>
	}
}

/** Plain sockets come from [task] (BackgroundTask case 12: the endpoint's protected socket). */
class ProtectedSocketFactory(val task: BackgroundTask) : SocketFactory() {
	override fun createSocket(): Socket = task.invoke() as Socket

	override fun createSocket(host: String, port: Int): Socket = connected(host, port)

	override fun createSocket(host: String, port: Int, localHost: InetAddress?, localPort: Int): Socket =
		connected(host, port)

	override fun createSocket(host: InetAddress, port: Int): Socket =
		createSocket().also { it.connect(java.net.InetSocketAddress(host, port)) }

	override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
		createSocket(address, port)

	private fun connected(host: String, port: Int): Socket =
		createSocket().also { it.connect(java.net.InetSocketAddress(host, port)) }
}

/** TLS sockets are layered by [factory] over a protected socket from [task]. */
class ProtectedSslSocketFactory(val factory: SSLSocketFactory, val task: BackgroundTask) : SSLSocketFactory() {
	private val plain = ProtectedSocketFactory(task)

	override fun getDefaultCipherSuites(): Array<String> = factory.defaultCipherSuites

	override fun getSupportedCipherSuites(): Array<String> = factory.supportedCipherSuites

	override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
		factory.createSocket(s, host, port, autoClose)

	override fun createSocket(host: String, port: Int): Socket =
		factory.createSocket(plain.createSocket(host, port), host, port, true)

	override fun createSocket(host: String, port: Int, localHost: InetAddress?, localPort: Int): Socket =
		createSocket(host, port)

	override fun createSocket(host: InetAddress, port: Int): Socket =
		factory.createSocket(plain.createSocket(host, port), host.hostAddress, port, true)

	override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
		createSocket(address, port)
}

/** The platform's default trust manager and the TLS socket factory built on it. */
object TlsDefaults {
	val trustManager: X509TrustManager by lazy {
		val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
		factory.init(null as KeyStore?)
		factory.trustManagers.filterIsInstance<X509TrustManager>().first()
	}

	val sslSocketFactory: Lazy<SSLSocketFactory> = lazy {
		val context = SSLContext.getInstance("TLS")
		context.init(null, arrayOf(trustManager), null)
		context.socketFactory
	}
}

/** Checks the certificate against the URL's host, as OkHttp does by default. */
class XhttpHostnameVerifier : HostnameVerifier {
	override fun verify(hostname: String, session: SSLSession): Boolean =
		OkHostnameVerifier.verify(hostname, session)
}

/**
 * An XHTTP connection over [session]: connect opens its download and upload streams (as
 * XhttpStage does); a stream that fails for good, abort and close end the session.
 */
class XhttpConnection(val client: OkHttpClient, val session: XhttpSession) {
	@JvmField val socket = XhttpSocket(session)

	val input: InputStream get() = socket.download
	val output: OutputStream get() = socket.upload

	fun connect() {
		val failures = TunnelSession(null, socket)
		socket.download = XhttpDownloadInputStream(
			DispatchLambda(1, session, XhttpSession::class.java, "openDownload",
				"openDownload(Ljava/lang/Long;)Lokhttp3/Response;", 0, 16),
			SequenceLambda(ServiceActionFunction(2, session, XhttpSession::class.java, "onDownloadSequence",
				"onDownloadSequence(JZ)V", 0, 6)),
			DispatchLambda(1, failures, TunnelSession::class.java, "fail", "fail(Ljava/lang/Throwable;)V", 0, 17))
		socket.upload = XhttpUploadOutputStream(
			ServiceActionFunction(2, session, XhttpSession::class.java, "upload", "upload(J[B)Ljava/lang/Long;", 0, 7),
			DispatchLambda(1, failures, TunnelSession::class.java, "fail", "fail(Ljava/lang/Throwable;)V", 0, 18))
	}

	fun abort(cause: Throwable) {
		close()
	}

	fun close() {
		socket.close()
	}
}
