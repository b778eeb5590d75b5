package com.calvadex.service

import android.content.Intent
import android.os.Looper
import libDTProto.DTProtoServer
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
import unnamed.IpcAction
import vpn.mz.app.br.ServiceChecks
import unnamed.VpnConfig

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuataNixVpnServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() { stopKoin() }

    private fun stateMessages() = ServiceChecks.stateMessages(app)

    private fun notificationText() = ServiceChecks.notificationText(app)

    @Test
    fun startedWithAConfigTheTunnelConnectsAndAStopRequestEndsIt() {
        DTProtoServer(0, mapOf("user" to "pass"), null).use { server ->
            val config = VpnConfig("Perfil Q", null, null, null, "user", "pass", null, null, null, "127.0.0.1", null, "TCP",
                server.port().toString(), null, null, null, null, 0, 0, false, null, 0, listOf("1.1.1.1"), listOf<String>(), null, null)
            ShadowVpnService.setPrepareResult(null)
            // The intent that ConnectionStarters' ServiceEngine builds (no connection mode names this service yet).
            val intent = Intent().setClassName(app, QuataNixVpnService::class.java.name).putExtra("vpn_config", config)
            val controller = Robolectric.buildService(QuataNixVpnService::class.java, intent).create().startCommand(0, 1)
            val service = controller.get()

            assertTrue(server.await("auth ok", 10_000) != null)
            ServiceChecks.idleUntil { stateMessages().lastOrNull() == "Connected" }
            assertEquals(listOf("Starting", "Authenticating", "Connected"), stateMessages())
            assertEquals("Perfil Q: Conectado", notificationText())

            IpcAction.send(IpcAction.StopRequested, app)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shadowOf(service).isStoppedBySelf)
            assertEquals("closed user", server.await("closed", 5_000))
            assertEquals(listOf("Starting", "Authenticating", "Connected", "Stopping", "Disconnected"), stateMessages())
            controller.destroy(); shadowOf(Looper.getMainLooper()).idle()
            assertEquals("", notificationText())
        }
    }
}
