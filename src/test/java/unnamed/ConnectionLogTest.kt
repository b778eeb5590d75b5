package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import vpn.mz.app.br.ImportedBundle

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConnectionLogTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun startAndDeviceInfoWriteToTheLogTheHotspotBridgeReads() {
        val app = RuntimeEnvironment.getApplication()
        val starter = GlobalContext.get().get<VpnStarter>()
        ImportedBundle.chosen(ImportedBundle.text(22, 0), 1)
        ShadowVpnService.setPrepareResult(null)
        LogBridge().logResource("old line")
        starter.startVpn(app)
        DeviceInfoCollector(app, null).reportDeviceInfo(starter.logSink)
        val lines = LogBridge().getEntries().map { it.text }
        assertEquals(5, lines.size)
        assertEquals("<b>Endpoints: 01</b>", lines[0])
        assertTrue(lines[1].contains("- ID: 1<br>- Name: SSH Local<br>"))
        assertTrue(lines[2].startsWith("<b>QuataNix "))
        assertTrue(lines[4].startsWith("IP Local: "))
    }
}
