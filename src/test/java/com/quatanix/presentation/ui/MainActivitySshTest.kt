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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import unnamed.ConfigRepository
import unnamed.StoredConfig
import unnamed.VpnConfig
import vpn.mz.app.br.LocalServers
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivitySshTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun toggleWithAChosenSshConfigConnectsThroughSshVpnServiceAndStopsIt() {
        val sshd = LocalServers.ssh(0, "user", "secret")
        GlobalContext.get().get<ConfigRepository>().selectedConfig = StoredConfig(3, null, VpnConfig("Perfil SSH", null, null, null,
            "user", "secret", null, null, null, "127.0.0.1", sshd.port, null, null, null, null, null, null, 0, 0, false, null, 0,
            listOf("1.1.1.1"), listOf<String>(), "SSH_DIRECT", "TLSv1.3"))
        ShadowVpnService.setPrepareResult(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.vpnStatusText)!!

        activity.findViewById<TextView>(R.id.vpnToggleButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SshVpnService::class.java.name, started.component!!.className)
        assertEquals("Perfil SSH", started.getParcelableExtra("vpn_config", VpnConfig::class.java)!!.name)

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
