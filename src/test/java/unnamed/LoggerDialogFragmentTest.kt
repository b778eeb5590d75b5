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
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp") // the host's phone screen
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
        val list = dialog.findViewById<RecyclerView>(R.id.logRecyclerView)!!
        assertEquals(lines, (list.adapter as LogAdapter).items)
        // The rows are laid out with a size, so the user reads them.
        assertEquals(lines.size, list.childCount)
        for (i in 0 until list.childCount) assertTrue(list.getChildAt(i).width > 0 && list.getChildAt(i).height > 0)

        // A line logged while it shows (an unknown push command's) is its new last row.
        KoinJavaComponent.get<VpnActionHandler>(VpnActionHandler::class.java).dispatch("FOOBAR")
        shadowOf(Looper.getMainLooper()).idle()
        val last = list.getChildAt(list.childCount - 1) as TextView
        assertEquals("Acao desconhecida recebida: FOOBAR", last.text.toString())
        assertTrue(last.width > 0 && last.height > 0)
    }
}
