package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** The app's HTTP client for the user check: posts a JSON body to [url] and returns the answer's body. */
class HttpFetcher(val url: String, private val http: OkHttpClient = OkHttpClient()) {
    fun fetch(body: String): String =
        http.newCall(Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            it.body!!.string()
        }
}
