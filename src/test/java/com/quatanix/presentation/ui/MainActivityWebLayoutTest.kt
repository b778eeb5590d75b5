package com.quatanix.presentation.ui

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.json.JSONArray
import org.junit.Assert.assertNotNull
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import unnamed.AppConfig
import unnamed.AttrKey
import unnamed.Attributes
import unnamed.ConfigStore
import unnamed.EndpointCountFunction
import unnamed.GetConfigsFunction
import unnamed.GetSelectedCategoryFunction
import unnamed.GetSelectedConfigFunction
import unnamed.ImportConfigFunction
import unnamed.SetConfigFunction
import unnamed.ThemeColorsBridge
import unnamed.ThemePalette
import unnamed.UsernameFunction
import unnamed.VpnStarter
import vpn.mz.app.br.ImportedBundle

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityWebLayoutTest {
    @After fun tearDown() { AppConfig.store.value = ConfigStore().value; stopKoin() }

    private lateinit var activity: MainActivity

    /** The main screen with the web view feature: the web page. */
    private fun showPage(): WebView {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.software.webview", true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
    }

    @Test
    fun withTheWebViewFeatureTheMainScreenIsTheConfiguredPageWithItsBridges() {
        val page = showPage()

        AppConfig.store.value = Attributes(HashMap<Any?, Any>(ConfigStore().value!!.values).apply { put(AttrKey.DEFAULT_URL, "https://example.org/app") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.visibility)
        assertEquals("https://example.org/app", shadowOf(page).lastLoadedUrl)
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("\"Desconectado\""))

        val colors = shadowOf(page).getJavascriptInterface("DtGetAppColors") as ThemeColorsBridge
        assertEquals(ThemePalette.textColor, Color.parseColor(JSONObject(colors.execute()).getString("textColor")))
    }

    @Test
    fun thePageListsAndSelectsTheImportedConfigsAndGivesTheUsernameTheConfigNeeds() {
        val app = RuntimeEnvironment.getApplication()
        ImportedBundle.imported(ImportedBundle.text(22, 0))
        val page = showPage()
        fun <T> function(name: String) = shadowOf(page).getJavascriptInterface(name) as T

        val configs = JSONArray(function<GetConfigsFunction>("DtGetConfigs").execute())
        assertEquals(listOf("SSH Local", "V2Ray Local", "SSH Usuario"), (0 until 3).map { configs.getJSONObject(it).getString("name") })
        assertEquals(1, function<EndpointCountFunction>("DtEndpointCount").execute())
        function<SetConfigFunction>("DtSetConfig").execute(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SSH Usuario", JSONObject(function<GetSelectedConfigFunction>("DtGetSelectedConfig").execute()).getString("name"))
        assertEquals("SSH", JSONObject(function<GetSelectedCategoryFunction>("DtGetSelectedCategory").execute()).getString("title"))

        ShadowVpnService.setPrepareResult(null)
        val starter = GlobalContext.get().get<VpnStarter>()
        starter.startVpn(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nome de usuario invalido", ShadowToast.getTextOfLatestToast())
        function<UsernameFunction>("DtUsername").execute("user")
        shadowOf(Looper.getMainLooper()).idle()
        starter.startVpn(app)
        assertEquals("com.taldalio.service.SshVpnService", shadowOf(app).nextStartedService.component!!.className)

        function<ImportConfigFunction>("DtImportConfig").execute("texto de uma configuracao")
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("config_import"))
    }
}
