package unnamed

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import com.quatanix.presentation.ui.MainActivity
import com.taldalio.service.SshVpnService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import vpn.mz.app.br.ImportedBundle
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PageRequestsTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun thePagesStartAsksForTheConsentThenStartsItsStopStopsAndItsDialogsAndSystemPagesOpen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("android.software.webview", true)
        ImportedBundle.chosen(ImportedBundle.text(22, 0), 1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()

        (shadowOf(page).getJavascriptInterface("DtExecuteVpnStart") as ExecuteVpnStartFunction).execute()
        idle()
        val consent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(null, shadowOf(app).peekNextStartedService()) // nothing starts before the consent
        ShadowVpnService.setPrepareResult(null) // the user consents: the system keeps it, and answers
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null)
        idle()
        assertEquals(SshVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        (shadowOf(page).getJavascriptInterface("DtExecuteVpnStop") as ExecuteVpnStopFunction).execute()
        idle()
        assertEquals("StopRequested", shadowOf(app).broadcastIntents.last().getStringExtra("key"))

        (shadowOf(page).getJavascriptInterface("DtShowMenuDialog") as ShowMenuDialogFunction).execute()
        (shadowOf(page).getJavascriptInterface("DtShowLoggerDialog") as LoggerDialogBridge).execute()
        idle()
        val shown = activity.supportFragmentManager.fragments
        assertEquals(1, shown.filterIsInstance<AppComponent>().size)
        assertEquals(1, shown.filterIsInstance<LoggerDialogFragment>().size)

        (shadowOf(page).getJavascriptInterface("DtStartApnActivity") as StartApnActivityFunction).execute()
        idle()
        assertEquals(Settings.ACTION_APN_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
