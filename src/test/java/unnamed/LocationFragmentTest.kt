package unnamed

import android.Manifest
import android.location.Location
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import backend.BackendServer
import com.quatanix.framework.sync.LocationSyncWorker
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
import org.koin.core.context.GlobalContext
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

    /** A fresh start with the appearance's SEND_LOCATION on: the location fragment, its prompt asked for. */
    private fun start(): LocationFragment {
        AppConfig.store.value = Attributes(HashMap<Any?, Any>(ConfigStore().value!!.values).apply { put(AttrKey.SEND_LOCATION, true) })
        // Notifications allowed before: no system request of the first start is still open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.setup()
        shadowOf(Looper.getMainLooper()).idle()
        return main.get().supportFragmentManager.findFragmentByTag("location") as LocationFragment
    }

    @Test
    fun sendLocationPromptsAndOnceGrantedAsksTheFusedClientWhichHasNoPlayServices() {
        val fragment = start()
        val activity = main.get()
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
        val model = fragment.locationViewModel.value as LocationViewModel
        assertNull(model.location.value)

        // A location found (as the fused client would give it) is kept, and LocationSyncWorker, queued, calls the device service.
        BackendServer(0).use { server ->
            GlobalContext.get().setProperty(BackendChannel.TARGET_PROPERTY, server.target)
            LocationResultListener(model, 0).onSuccess(Location("fused").apply { latitude = -23.5; longitude = -46.6 })
            assertFalse(WorkManager.getInstance(activity).getWorkInfosForUniqueWork("LocationSyncWorker").get().isEmpty())
            assertEquals(ListenableWorker.Result.retry(), SyncWorkersTest.run(LocationSyncWorker::class.java))
            assertTrue(server.calls.contains("com.app.device.DeviceService/UpdateLocation"))
        }
    }

    @Test
    fun aNoToThePromptIsKeptSoThatTheCheckPromptsNoMore() {
        val fragment = start()
        fragment.dialog.findViewById<View>(R.id.alertCancelButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val preferences = fragment.activityLauncher.value.store.preferences
        assertTrue(preferences.getBoolean("PERMISSION_LOCATION_DENIED", false))
        // Even once the two hours have passed, the check shows no prompt.
        preferences.remove("LAST_SENT_LOCATION_TO_SERVER")
        LocationPermissionTask(fragment, 0).invoke(AppConfig.store.value)
        assertFalse(fragment.dialog.isShowing)
    }
}
