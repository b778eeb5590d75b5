package unnamed

import android.net.ConnectivityManager
import android.os.Looper
import android.webkit.WebView
import com.quatanix.presentation.ui.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PageValuesTest {
    @After fun tearDown() { AppConfig.store.value = ConfigStore().value; stopKoin() }

    @Test
    fun thePagesValuesAreTheAppearancesAndTheNetworks() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("android.software.webview", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        val js = { name: String -> shadowOf(page).getJavascriptInterface(name) }
        AppConfig.store.value = Attributes(HashMap<Any?, Any>(ConfigStore().value!!.values).apply {
            put(AttrKey.UPDATE_URL, "https://example.org/update")
            put(AttrKey.TEXT_COLOR, "#ABCDEF")
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://example.org/update", JSONObject((js("DtGetAppConfig") as StorageBridge).execute("UPDATE_URL")).getString("value"))
        assertEquals("#ABCDEF", JSONObject((js("DtGetAppColors") as ThemeColorsBridge).execute()).getString("textColor"))
        assertFalse((js("DtIsAdsEnabled") as JsFlagBridge).execute())

        // The system tells the screen of the default network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetworkInfo.localIpv4Address(), (js("DtGetLocalIP") as GetLocalIpFunction).execute())
    }
}
