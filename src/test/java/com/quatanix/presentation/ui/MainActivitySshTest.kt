package com.quatanix.presentation.ui

import android.os.Looper
import android.widget.TextView
import com.taldalio.service.SshVpnService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import unnamed.ConfigRepository
import unnamed.StoredConfig
import unnamed.VpnConfig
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

    /** Chooses an SSH config with [password], taps the toggle, runs the service it starts until [done]. */
    private fun connect(password: String, done: () -> Boolean) {
        val sounds = Sounds()
        // #25: through the import step
        GlobalContext.get().get<ConfigRepository>().selectedConfig = StoredConfig(3, null, VpnConfig("Perfil SSH", null, null, null,
            "user", password, null, null, null, "127.0.0.1", sshd.port, null, null, null, null, null, null, 0, 0, false, null, 0,
            listOf("1.1.1.1"), listOf<String>(), "SSH_DIRECT", "TLSv1.3"))
        ShadowVpnService.setPrepareResult(null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.vpnToggleButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SshVpnService::class.java.name, started.component!!.className)
        assertEquals("Perfil SSH", started.getParcelableExtra("vpn_config", VpnConfig::class.java)!!.name)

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
    fun toggleWithAChosenSshConfigConnectsThroughSshVpnServicePingsCountsDownAndStops() {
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
