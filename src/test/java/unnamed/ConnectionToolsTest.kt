package unnamed

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import vpn.mz.app.br.ImportedBundle
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.time.Duration

/** The connection tools, from the service's state messages: the ads timer, the ping and the MTU discovery. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConnectionToolsTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun connectedStartsTheTimerThePingAndTheMtuDiscoveryAndDisconnectedStopsThem() {
        val app = RuntimeEnvironment.getApplication()
        val server = ServerSocket(0)
        ImportedBundle.chosen(ImportedBundle.text(server.localPort, 0), 1)
        val got = mutableListOf<String>()
        registerIpcReceiver(app, { message, _ -> got += "${message.type} ${message.content}" })
        val log = GlobalContext.get().get<Logger2>()
        val cooldown = GlobalContext.get().get<CooldownStore>()
        val main = shadowOf(Looper.getMainLooper())

        IpcAction.Connected.send(app, "")
        val deadline = System.currentTimeMillis() + 10_000
        while (got.count { it.startsWith("PingResult") } < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            main.idle()
        }
        assertEquals("PingResult 00", got[1])
        assertTrue(got[2], Regex("PingResult \\d+").matches(got[2]) && got[2] != "PingResult 00")
        val left = cooldown.getCooldown().count
        main.idleFor(Duration.ofSeconds(2))
        assertEquals(left - 2, cooldown.getCooldown().count)
        assertTrue(got.contains("AdsTimerUpdated "))
        assertTrue(log.getEntries().any { it.text.matches(Regex("MTU: \\d+")) })

        IpcAction.Disconnected.send(app, "")
        main.idleFor(Duration.ofSeconds(2))
        assertEquals("PingResult 00", got.last())
        assertEquals(left - 2, cooldown.getCooldown().count)
        assertEquals("<b>PING PARADO</b>", log.getEntries().last().text)
        server.close()
    }
}
