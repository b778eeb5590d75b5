package unnamed

import java.net.URI

/** Where a proxied request goes: the "host:port" of a CONNECT, else the absolute URL of the request line. */
class RequestTarget(url: String, method: String) {
    val host: String
    val port: Int
    /** The path and query sent on in place of the full URL. */
    val path: String

    init {
        val connect = method.equals("CONNECT", ignoreCase = true)
        val uri = URI(if (connect) "//$url" else url)
        host = uri.host
        port = if (uri.port >= 0 || connect) uri.port else if (uri.scheme.equals("https", true)) 443 else 80
        path = uri.rawPath.orEmpty().ifEmpty { "/" } + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
