/*
 * Starts the VPN with a selected SSH profile, then reports device info to the starter's log sink.
 * It checks the lines a fresh LogBridge reads back: the endpoint count, the profile's ID and name,
 * the app header and the local IP. Reading through a new bridge shows that the starter's entries
 * are held outside any one bridge instance.
 */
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConnectionLogTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun startAndDeviceInfoWriteToTheLogTheHotspotBridgeReads() {
        val app = RuntimeEnvironment.getApplication()
        val starter = GlobalContext.get().get<VpnStarter>()
        starter.configStore.selectedConfig = StoredConfig(7, null, VpnConfig("Perfil A", null, null, null, "user", "pass", null, null, null,
            "127.0.0.1", 22, null, null, null, null, null, null, 0, 0, false, null, 0, listOf("1.1.1.1"), listOf<String>(), "SSH_DIRECT", "TLSv1.3"))
        // A null prepare result lets startVpn go on as if the VPN permission were already granted.
        ShadowVpnService.setPrepareResult(null)
        LogBridge().logResource("old line")
        starter.startVpn(app)
        DeviceInfoCollector(app, null).reportDeviceInfo(starter.logSink)
        val lines = LogBridge().getEntries().map { it.text }
        assertEquals(5, lines.size)
        assertEquals("<b>Endpoints: 00</b>", lines[0])
        assertTrue(lines[1].contains("- ID: 7<br>- Name: Perfil A<br>"))
        assertTrue(lines[2].startsWith("<b>QuataNix "))
        assertTrue(lines[4].startsWith("IP Local: "))
    }
}
