package unnamed

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.core.hotspot.service.HotSpotService
import com.core.interaction.DtInteractionService
import com.quatanix.presentation.ui.MainActivity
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
import vpn.mz.app.br.AppHost
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ToggleStateControllerTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java)
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() { main.destroy(); stopKoin() }

    private fun clickMenuRow(activity: MainActivity, title: String) {
        activity.findViewById<View>(R.id.menuActionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AppComponent>().last().requireDialog()
        val rows = dialog.findViewById<LinearLayout>(R.id.menuItemsContainer)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.actionTitleText)!!.text.toString() == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun menuSwitchesStartTheHotspotSharingAndFollowAirplaneMode() {
        AppConfig.store.value = ConfigStore().value
        val activity = main.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        clickMenuRow(activity, "ATIVAR HOTSPOT")
        val sharing = shadowOf(app).nextStartedService
        assertEquals(HotSpotService::class.java.name, sharing.component!!.className)
        assertEquals(HotSpotService.HOTSPOT_START_SERVICE, sharing.action)

        // No voice interaction service answers, so activating opens the system's airplane-mode settings.
        clickMenuRow(activity, "ATIVAR MODO AVIAO")
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).nextStartedActivity.action)

        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        app.sendBroadcast(Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        clickMenuRow(activity, "DESATIVAR MODO AVIAO")
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun asTheAssistantTheAppAsksItsSessionForAirplaneMode() {
        val assistant = AppHost.startAssistant(app, DtInteractionService::class.java.name)
        shadowOf(app.packageManager).setSystemFeature("android.software.webview", true)
        val activity = main.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView)
        assertTrue((page.getJavascriptInterface("DtAppIsCurrentAssistant") as AppIsCurrentAssistantFunction).execute())

        (page.getJavascriptInterface("DtAirplaneActivate") as AirplaneActivateFunction).execute()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(AppHost.showSession(assistant, shadowOf(assistant).lastSessionBundle)).lastVoiceActivityIntent!!
        assertEquals(Settings.ACTION_VOICE_CONTROL_AIRPLANE_MODE, asked.action)
        assertTrue(asked.getBooleanExtra(Settings.EXTRA_AIRPLANE_MODE_ENABLED, false))
    }
}
