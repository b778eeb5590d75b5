package unnamed

import android.content.Intent
import android.os.Looper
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
import org.robolectric.shadows.ShadowDialog
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UpdateCheckTest {
    @After fun tearDown() { AppConfig.store.value = ConfigStore().value; stopKoin() }

    @Test
    fun theStartsCheckClosesWithNoNewerVersionAndTheUpdateButtonTellsOfOne() {
        AppConfig.store.value = ConfigStore().value // the plain appearance: no latest version known
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val first = ShadowDialog.getLatestDialog() as AlertDialogHolder
        assertFalse(first.isShowing)

        AppConfig.store.value = Attributes(HashMap<Any?, Any>(ConfigStore().value!!.values).apply {
            put(AttrKey.LATEST_VERSION, "5.1.0"); put(AttrKey.UPDATE_URL, "https://example.org/app.apk")
        })
        activity.findViewById<android.view.View>(R.id.updateActionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialogHolder
        assertTrue(dialog.isShowing)
        assertEquals("Aplicativo desatualizado", dialog.binding.titleText.text.toString())
        assertTrue(dialog.binding.messageText.text.contains("5.1.0"))

        dialog.binding.confirmButton.performClick()
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://example.org/app.apk", download.dataString)
    }
}
