package unnamed

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.core.hotspot.service.HotSpotService
import com.quatanix.presentation.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vpn.mz.app.br.ImportedBundle
import vpn.mz.app.br.R
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CleanAppTest {
    /** Refuses the process end that clean app asks for, so that the test's JVM goes on. */
    private val noExit = object : SecurityManager() {
        override fun checkPermission(perm: Permission) = Unit
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }
    private var refused: Throwable? = null

    @After fun tearDown() { System.setSecurityManager(null); Thread.currentThread().uncaughtExceptionHandler = null; stopKoin() }

    @Test
    fun menuCleanRowAsksThenStopsSharingForgetsTheConfigAndRestarts() {
        AppConfig.store.value = ConfigStore().value // the plain appearance (the store outlives a test's app)
        val configs = GlobalContext.get().get<ConfigRepository>()
        ImportedBundle.chosen(ImportedBundle.text(22, 0), 1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.menuActionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<AppComponent>().single().requireDialog()
        val cleanRow = menu.findViewById<LinearLayout>(R.id.menuItemsContainer)!!.getChildAt(3)
        assertEquals("LIMPAR DADOS", cleanRow.findViewById<TextView>(R.id.actionTitleText)!!.text.toString())
        cleanRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<ClearConfirmFragment>().single().requireDialog()
        assertEquals("LIMPAR APLICATIVO", confirm.findViewById<TextView>(R.id.alertTitleText)!!.text.toString())
        System.setSecurityManager(noExit)
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> refused = e }
        confirm.findViewById<View>(R.id.alertConfirmButton)!!.performClick() // the process ends here: nothing posted runs after it
        System.setSecurityManager(null)

        assertEquals("exit 0", refused?.message)
        assertNull(configs.selectedConfig)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(HotSpotService::class.java.name, app.nextStoppedService.component!!.className)
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
