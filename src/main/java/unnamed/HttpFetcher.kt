package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The app's HTTP client for the user check: posts a JSON body to [url] and returns the answer's body.
 * In the app, [url] is the Koin property [URL_PROPERTY] ([DEFAULT_URL] when unset).
 */
class HttpFetcher(val url: String, private val http: OkHttpClient = OkHttpClient()) {
    companion object {
        const val URL_PROPERTY = "usercheck.url"
        const val DEFAULT_URL = "http://127.0.0.1:8085/check"
    }

    fun fetch(body: String): String =
        http.newCall(Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            it.body!!.string()
        }
}
