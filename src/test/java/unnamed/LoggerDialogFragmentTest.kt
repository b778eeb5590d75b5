package unnamed

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatanix.presentation.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
class LoggerDialogFragmentTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    @After fun tearDown() { main.destroy(); stopKoin() }

    @Test
    fun logButtonOpensTheLogWithTheAppsEntries() {
        AppConfig.store.value = ConfigStore().value // the plain appearance (the store outlives a test's app)
        val activity = main.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.logActionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val logger = activity.supportFragmentManager.fragments.filterIsInstance<LoggerDialogFragment>().single()
        val dialog = logger.requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals("REGISTRO", dialog.findViewById<TextView>(R.id.loggerTitleText)!!.text.toString())
        val lines = logger.getViewModel().logRepository.primaryState.value as List<*>
        assertTrue(lines.isNotEmpty())
        assertEquals(lines, (dialog.findViewById<RecyclerView>(R.id.logRecyclerView)!!.adapter as LogAdapter).items)
    }
}
