package unnamed

import android.os.Looper
import backend.UserCheckServer
import com.quatanix.presentation.ui.MainActivity
import java.time.LocalDate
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
    fun thePagesDtStartCheckUserAsksTheBackendAndTellsTheScreensTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("android.software.webview", true)
        UserCheckServer(0, listOf("ana:s3cret:${LocalDate.now().plusDays(10)}:2")).use { server ->
            val koin = GlobalContext.get()
            koin.setProperty(HttpFetcher.URL_PROPERTY, server.url)
            koin.get<UserRepository>().credentials = User("ana", "s3cret", null)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val page = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.webkit.WebView

            (shadowOf(page).getJavascriptInterface("DtStartCheckUser") as StartCheckUserFunction).execute()
            val sent = { shadowOf(app).broadcastIntents.filter { it.getStringExtra("key").orEmpty().startsWith("CheckUser") } }
            val deadline = System.currentTimeMillis() + 10_000
            while (sent().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val told = sent().single()
            assertEquals(told.getStringExtra("content"), "CheckUserResult", told.getStringExtra("key"))
            assertTrue(told.getStringExtra("content")!!.contains("\"username\":\"ana\""))
            // The main screen is shown (quiet mode): the result goes to the screens, no notification.
            assertEquals(0, shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.size)
        }
    }
}
