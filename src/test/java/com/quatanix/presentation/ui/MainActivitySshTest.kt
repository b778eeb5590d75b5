package com.quatanix.presentation.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taldalio.service.SshVpnService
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
import org.robolectric.shadows.ShadowVpnService
import unnamed.AppConfig
import unnamed.ConfigDialog
import unnamed.ConfigStore
import unnamed.VpnConfig
import vpn.mz.app.br.ImportedBundle
import vpn.mz.app.br.LocalServers
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivitySshTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun theSshConfigChosenInTheListConnectsThroughSshVpnServiceAndTheToggleStopsIt() {
        val sshd = LocalServers.ssh(0, "user", "secret")
        ImportedBundle.imported(ImportedBundle.text(sshd.port, 0))
        AppConfig.store.value = ConfigStore().value // the plain appearance (the store outlives a test's app)
        ShadowVpnService.setPrepareResult(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.vpnStatusText)!!
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.selectedConfigContainer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("config_dialog") as ConfigDialog
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.recyclerCategory)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, 1600)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("SSH", "SSH Local", "SSH Usuario", "V2Ray", "V2Ray Local"),
            rows.map { (it.findViewById<TextView>(R.id.categoryNameText) ?: it.findViewById<TextView>(R.id.configNameText)!!).text.toString() })
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SSH Local", activity.findViewById<TextView>(R.id.selectedConfigNameText)!!.text.toString())

        activity.findViewById<TextView>(R.id.vpnToggleButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SshVpnService::class.java.name, started.component!!.className)
        assertEquals("SSH Local", started.getParcelableExtra("vpn_config", VpnConfig::class.java)!!.name)

        val service = Robolectric.buildService(SshVpnService::class.java, started).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Conectando", status.text.toString())
        service.startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 30_000
        while (status.text.toString() != "Conectado" && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Conectado", status.text.toString())

        activity.findViewById<TextView>(R.id.vpnToggleButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals("Desconectado", status.text.toString())
        service.destroy()
        sshd.stop(true)
    }
}
