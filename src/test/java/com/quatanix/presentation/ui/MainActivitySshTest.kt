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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import unnamed.AppConfig
import unnamed.ConfigDialog
import unnamed.ConfigStore
import unnamed.VpnConfig
import vpn.mz.app.br.ImportedBundle
import vpn.mz.app.br.LocalServers
import vpn.mz.app.br.R
import vpn.mz.app.br.Sounds
import java.time.Duration
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivitySshTest {
    private val sshd = LocalServers.ssh(0, "user", "secret")
    private lateinit var activity: MainActivity
    private lateinit var service: ServiceController<SshVpnService>
    private val played = mutableListOf<String>()

    @After fun tearDown() {
        service.destroy()
        stopKoin()
        sshd.stop(true)
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** Chooses "SSH Local" (its password [password]) in the config dialog, taps the toggle, runs the service it starts until [done]. */
    private fun connect(password: String, done: () -> Boolean) {
        val sounds = Sounds()
        ImportedBundle.imported(ImportedBundle.text(sshd.port, 0).replace("\"secret\"", "\"$password\""))
        AppConfig.store.value = ConfigStore().value // the plain appearance (the store outlives a test's app)
        ShadowVpnService.setPrepareResult(null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.selectedConfigContainer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("config_dialog") as ConfigDialog
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.recyclerCategory)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, 1600)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("SSH", "SSH Local", "SSH Usuario", "V2Ray", "V2Ray Local", "Outros", "Tunel Local", "DNSTT Local"),
            rows.map { (it.findViewById<TextView>(R.id.categoryNameText) ?: it.findViewById<TextView>(R.id.configNameText)!!).text.toString() })
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SSH Local", text(R.id.selectedConfigNameText))

        activity.findViewById<TextView>(R.id.vpnToggleButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SshVpnService::class.java.name, started.component!!.className)
        assertEquals("SSH Local", started.getParcelableExtra("vpn_config", VpnConfig::class.java)!!.name)

        service = Robolectric.buildService(SshVpnService::class.java, started).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Conectando", text(R.id.vpnStatusText))
        service.startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            played += sounds.played(activity)
        }
    }

    @Test
    fun theSshConfigChosenInTheListConnectsPingsCountsDownAndTheToggleStopsIt() {
        connect("secret") { text(R.id.vpnStatusText) == "Conectado" && text(R.id.pingText) != "Ping: 00ms" }
        assertEquals("Conectado", text(R.id.vpnStatusText))
        assertTrue(text(R.id.pingText), Regex("Ping: \\d+ms").matches(text(R.id.pingText)))
        assertEquals(listOf("connected"), played)
        val left = LocalTime.parse(text(R.id.adsTimerText)).toSecondOfDay()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(left - 2, LocalTime.parse(text(R.id.adsTimerText)).toSecondOfDay())

        activity.findViewById<TextView>(R.id.vpnToggleButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals("Desconectado", text(R.id.vpnStatusText))
    }

    @Test
    fun aRefusedPasswordPlaysTheAuthErrorSound() {
        connect("wrong") { "auth_error" in played }
        assertEquals(listOf("auth_error"), played)
    }
}
