package com.quatanix.presentation.ui

import android.os.Looper
import android.view.View
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppConfig
import unnamed.AttrKey
import unnamed.Attributes
import unnamed.ConfigStore
import org.robolectric.android.controller.ActivityController
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WebViewActivityTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java)
    private var page: ActivityController<WebViewActivity>? = null

    @After fun tearDown() { page?.destroy(); main.destroy(); stopKoin() }

    @Test
    fun pageButtonOpensTheConfiguredPage() {
        AppConfig.store.value = Attributes(HashMap<Any?, Any>(ConfigStore().value!!.values).apply { put(AttrKey.DEFAULT_URL, "https://example.org/help") })
        val activity = main.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.pageActionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.org/help", shadowOf(page!!.get().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
