package com.alrevex.service

import android.os.Looper
import libv2ray.VlessServer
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
import unnamed.IpcAction
import vpn.mz.app.br.ServiceChecks
import unnamed.CredentialsViewModel
import vpn.mz.app.br.ImportedBundle
import unnamed.VpnStarter
import unnamed.XrayController

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class XrayVpnServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() { stopKoin() }

    private fun stateMessages() = ServiceChecks.stateMessages(app)

    private fun notificationText() = ServiceChecks.notificationText(app)

    private val USER = "0f2c8b1e-5a4d-4c3b-9e8f-1a2b3c4d5e6f"

    @Test
    fun startedWithAConfigTheCoreRunsAndAStopRequestEndsIt() {
        VlessServer(USER, 0).use { vless ->
            ImportedBundle.chosen(ImportedBundle.text(0, vless.port()), 2)
            CredentialsViewModel(GlobalContext.get().get()).setUuid(USER) // the uuid the config leaves to the user
            ShadowVpnService.setPrepareResult(null)
            GlobalContext.get().get<VpnStarter>().startVpn(app)
            val intent = shadowOf(app).nextStartedService
            val controller = Robolectric.buildService(XrayVpnService::class.java, intent).create().startCommand(0, 1)
            val service = controller.get()

            ServiceChecks.idleUntil { stateMessages().lastOrNull() == "Connected" }
            assertEquals(listOf("Starting", "Connected"), stateMessages())
            assertEquals("V2Ray Local: Conectado", notificationText())

            IpcAction.send(IpcAction.StopRequested, app)
            ServiceChecks.idleUntil { !XrayController.coreController.isRunning }
            assertTrue(shadowOf(service).isStoppedBySelf)
            assertEquals(listOf("Starting", "Connected", "Stopping", "Disconnected"), stateMessages())
            controller.destroy(); shadowOf(Looper.getMainLooper()).idle()
            assertEquals("", notificationText())
        }
    }
}
