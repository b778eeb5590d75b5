package unnamed

import android.os.Looper
import backend.UserCheckServer
import com.quatanix.presentation.ui.MainActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserCheckPageTest {
    @After fun tearDown() { AppConfig.store.value = ConfigStore().value; stopKoin() }

    @Test
    fun thePagesDtStartCheckUserHandsThePageTheFailureOrTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("android.software.webview", true)
        val expires = LocalDate.now().plusDays(10)
        UserCheckServer(0, listOf("ana:s3cret:$expires:2")).use { server ->
            GlobalContext.get().setProperty(HttpFetcher.URL_PROPERTY, server.url)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val page = shadowOf(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.webkit.WebView)
            /** What the page's [listener] is handed for a check with this password. */
            fun check(password: String, listener: String): String {
                (page.getJavascriptInterface("DtUsername") as UsernameFunction).execute("ana")
                (page.getJavascriptInterface("DtPassword") as PasswordFunction).execute(password)
                shadowOf(Looper.getMainLooper()).idle()
                (page.getJavascriptInterface("DtStartCheckUser") as StartCheckUserFunction).execute()
                val deadline = System.currentTimeMillis() + 10_000
                while (!page.lastEvaluatedJavascript.orEmpty().contains("window.$listener(d)") && System.currentTimeMillis() < deadline) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                val js = page.lastEvaluatedJavascript.orEmpty()
                assertTrue(js, js.contains("window.$listener(d)"))
                return JSONArray("[" + js.substringAfter("var d=").substringBefore(";if(") + "]").getString(0)
            }

            assertEquals("Falha ao verificar usuario", check("errada", "dtCheckUserFailedListener"))
            val info = JSONObject(check("s3cret", "dtCheckUserResultListener"))
            assertEquals(listOf("ana", expires.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), 1, 2),
                listOf(info["username"], info["expiration_date"], info["count_connections"], info["limit_connections"]))
            // The main screen is shown (quiet mode): the answer goes to the page, no notification.
            assertEquals(0, shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.size)
        }
    }
}
