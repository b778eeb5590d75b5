package unnamed

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quatanix.presentation.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocationFragmentTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java)

    @After fun tearDown() { main.destroy(); AppConfig.store.value = ConfigStore().value; stopKoin() }

    @Test
    fun sendLocationPromptsAndOnceGrantedAsksTheFusedClientWhichHasNoPlayServices() {
        AppConfig.store.value = Attributes(HashMap<Any?, Any>(ConfigStore().value!!.values).apply { put(AttrKey.SEND_LOCATION, true) })
        // Notifications allowed before: no system request of the first start is still open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = main.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentByTag("location") as LocationFragment
        val prompt = fragment.dialog
        assertTrue(prompt.isShowing)
        assertEquals("Permissao de Localizacao", prompt.findViewById<TextView>(R.id.alertTitleText)!!.text.toString())
        assertTrue(fragment.activityLauncher.value.store.preferences.getLong("LAST_SENT_LOCATION_TO_SERVER", 0L) > 0L)

        prompt.findViewById<View>(R.id.alertConfirmButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions.single())
        assertFalse(prompt.isShowing)
        assertFalse(fragment.locationViewModel.isInitialized())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        shadowOf(Looper.getMainLooper()).idle()
        // Granted, the fused client is asked; with no Play services here it finds no location to keep.
        assertTrue(fragment.locationViewModel.isInitialized())
        assertNull((fragment.locationViewModel.value as LocationViewModel).location.value)
    }
}
