package com.quatanix.presentation.ui

import android.app.Service
import android.os.Looper
import android.widget.TextView
import com.calvadex.service.QuataNixVpnService
import com.dnstt.service.DnsttService
import com.taldalio.service.SshVpnService
import libDTProto.DTProtoServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowVpnService
import unnamed.VpnController
import vpn.mz.app.br.ImportedBundle
import vpn.mz.app.br.LocalServers
import vpn.mz.app.br.R
import vpn.mz.app.br.ServiceChecks

/** The toggle (VpnStarter) with a config of the tunnel-protocol mode and of the DNSTT mode: each connects and stops. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityModesTest {
    @After fun tearDown() { stopKoin() }

    /** A bundle of one config of [mode], as the offline import hands it on. */
    private fun config(mode: String, port: Int?, dtPort: String?) = """{"configs": [{"id": 1, "name": "Perfil $mode", "mode": "$mode",
        "username": "user", "password": "secret", "serverHost": "127.0.0.1", "serverPort": $port, "dtProtocol": "TCP", "dtPort": ${dtPort?.let { "\"$it\"" }},
        "dnsServers": ["1.1.1.1"]}]}"""

    /** Chooses [config], taps the toggle, runs the service it starts until the card says "Conectado", then taps the toggle again. */
    private fun <T : Service> connectAndStop(config: String, type: Class<T>) {
        ImportedBundle.chosen(config, 1)
        ShadowVpnService.setPrepareResult(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.vpnStatusText)!!
        val toggle = activity.findViewById<TextView>(R.id.vpnToggleButton)!!
        val app = shadowOf(RuntimeEnvironment.getApplication())

        toggle.performClick()
        ServiceChecks.idleUntil { app.peekNextStartedService() != null }
        val started = app.nextStartedService
        assertEquals(type.name, started.component!!.className)
        val service = Robolectric.buildService(type, started).create().startCommand(0, 1)
        ServiceChecks.idleUntil { status.text.toString() == "Conectado" }
        assertEquals("Conectado", status.text.toString())

        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
    }

    @Test
    fun aTunnelProtocolConfigConnectsThroughQuataNixVpnService() {
        DTProtoServer(0, mapOf("user" to "secret"), null).use { server ->
            connectAndStop(config("SOCKET", null, server.port().toString()), QuataNixVpnService::class.java)
            assertEquals("closed user", server.await("closed", 5_000))
        }
    }

    @Test
    fun aDnsttConfigConnectsOverSshThroughTheDnsTunnelClient() {
        val sshd = LocalServers.ssh(0, "user", "secret")
        connectAndStop(config("DNSTT", sshd.port, null), SshVpnService::class.java)
        assertNotEquals(sshd.port, VpnController.pendingConfig.get()!!.port)
        assertNull(DnsttService.activeMonitor.get())
        sshd.stop(true)
    }
}
