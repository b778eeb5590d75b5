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
import unnamed.AppConfig
import unnamed.AttrKey
import unnamed.Attributes
import unnamed.ConfigStore
import unnamed.ThemeColorsBridge
import unnamed.ThemePalette

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityWebLayoutTest {
    @After fun tearDown() { AppConfig.store.value = ConfigStore().value; stopKoin() }

    @Test
    fun withTheWebViewFeatureTheMainScreenIsTheConfiguredPageWithItsBridges() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.software.webview", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView

        AppConfig.store.value = Attributes(HashMap<Any?, Any>(ConfigStore().value!!.values).apply { put(AttrKey.DEFAULT_URL, "https://example.org/app") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.visibility)
        assertEquals("https://example.org/app", shadowOf(page).lastLoadedUrl)
        assertTrue(shadowOf(page).lastEvaluatedJavascript.contains("\"Desconectado\""))

        val colors = shadowOf(page).getJavascriptInterface("DtGetAppColors") as ThemeColorsBridge
        assertEquals(ThemePalette.textColor, Color.parseColor(JSONObject(colors.execute()).getString("textColor")))
    }
}
