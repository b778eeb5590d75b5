package unnamed

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quatanix.presentation.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppComponentTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    @After fun tearDown() { main.destroy(); stopKoin() }

    @Test
    fun menuButtonOpensTheMenuWhoseRowOpensItsPage() {
        AppConfig.store.value = ConfigStore().value // the plain appearance (the store outlives a test's app)
        val activity = main.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.menuActionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AppComponent>().single().requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals("MENU", dialog.findViewById<TextView>(R.id.menuTitleText)!!.text.toString())
        val apnRow = dialog.findViewById<LinearLayout>(R.id.menuItemsContainer)!!.getChildAt(0)
        assertEquals("ABRIR CONFIGURACAO DE APN", apnRow.findViewById<TextView>(R.id.actionTitleText)!!.text.toString())

        apnRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APN_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
    }
}
