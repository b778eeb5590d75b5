package unnamed

import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.tls.CertificateChainCleaner

/*
 * Replacements for obfuscated okhttp internals (okhttp 4.12 is served, but these members are
 * internal or renamed): the protocol enum, the client builder's fields, and building the client.
 */

typealias u52 = Protocol

/**
 * The client builder's fields: [p], [q], [r] the connect, read and write timeouts in
 * milliseconds, [f] retry on connection failure, [l] the protocols, [g] the DNS, [h] the socket
 * factory, [i] the TLS socket factory with its trust manager [j] and chain cleaner [o], and [m] the
 * host name verifier.
 */
class ny1 {
    @JvmField var p: Int = 10_000
    @JvmField var q: Int = 10_000
    @JvmField var r: Int = 10_000
    @JvmField var f: Boolean = true
    @JvmField var l: List<Protocol?> = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
    @JvmField var j: X509TrustManager? = null
    @JvmField var o: CertificateChainCleaner? = null
    @JvmField var m: Any? = null
}

/** Builds the client that [builder] describes. */
fun oy1(builder: ny1): OkHttpClient {
    val result = OkHttpClient.Builder()
        .connectTimeout(builder.p.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
        .readTimeout(builder.q.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
        .writeTimeout(builder.r.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(builder.f)
        .protocols(builder.l.filterNotNull())
    (builder.g as? Dns)?.let { result.dns(it) }
    (builder.h as? SocketFactory)?.let { result.socketFactory(it) }
    val sslFactory = builder.i as? SSLSocketFactory
    val trustManager = builder.j
    if (sslFactory != null && trustManager != null) {
        result.sslSocketFactory(sslFactory, trustManager)
    }
    (builder.m as? HostnameVerifier)?.let { result.hostnameVerifier(it) }
    return result.build()
}

/** The platform: [a] gives the certificate chain cleaner for a trust manager. */
class h22 private constructor() {
    fun c(trustManager: X509TrustManager): CertificateChainCleaner = CertificateChainCleaner.get(trustManager)

    companion object {
        @JvmField
        val a = h22()
    }
}
