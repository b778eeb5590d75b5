package com.quatanix.presentation.ui

import android.os.Looper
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
import unnamed.ThemePalette
import unnamed.ThemeColorsBridge

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityWebLayoutTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun withTheWebViewFeatureTheMainScreenIsThePageWithItsBridges() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.software.webview", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        val colors = shadowOf(page).getJavascriptInterface("DtGetAppColors") as ThemeColorsBridge
        assertTrue(page.settings.javaScriptEnabled)
        assertEquals(ThemePalette.textColor, android.graphics.Color.parseColor(JSONObject(colors.execute()).getString("textColor")))
    }
}
