/*
 * Checks the quick-settings tile against the VPN service's state broadcasts. The tile registers
 * itself when it starts listening, and a click without a selected config shows a toast. A click
 * with a selected config starts the matching VPN service, and the service's state broadcasts move
 * the tile between active and inactive. The selected config is set directly on the Koin-held
 * model.
 */
package com.quatanix.framework.quicksettings

import android.content.Intent
import android.os.Looper
import android.service.quicksettings.Tile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import unnamed.QuickSettingsModel
import unnamed.StoredConfig
import unnamed.VpnConfig

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QSTileServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stops the global Koin context after each test, so a config selected in one test is not still
     * held in the next.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * Runs the tasks queued on the main looper, so broadcast receivers and tile updates have
     * happened before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun lastBroadcastKey() = shadowOf(app).broadcastIntents.last().getStringExtra("key")

    /**
     * Stands in for the VPN service announcing its state. It sends a package-local
     * DT_ACTION_ACTIVITY broadcast with the state as key and empty content.
     */
    private fun serviceSays(key: String) {
        app.sendBroadcast(Intent("DT_ACTION_ACTIVITY").setPackage(app.packageName).putExtra("key", key).putExtra("content", ""))
        idle()
    }

    private fun config(mode: String) = VpnConfig("Perfil A", null, null, null, "user", "pass", null, null, null, "127.0.0.1", 22,
        null, null, null, null, null, null, 0, 0, false, null, 0, listOf("1.1.1.1"), listOf<String>(), mode, "TLSv1.3")

    @Test
    fun clickStartsTheConfigsServiceAndFollowsItsState() {
        val tile = Robolectric.buildService(QSTileService::class.java).create().get()
        tile.onStartListening(); idle()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        assertEquals("QuataNix", tile.qsTile.label)
        assertEquals("Desconectado", tile.qsTile.subtitle.toString())
        assertEquals("RegisterClient", lastBroadcastKey())

        tile.onClick(); idle()
        assertEquals("Nenhuma configuracao selecionada", ShadowToast.getTextOfLatestToast())

        GlobalContext.get().get<QuickSettingsModel>().sessions.selectedConfig = StoredConfig(1, null, config("SSH_DIRECT"))
        // A null prepare result means VpnService.prepare reports the VPN permission as already
        // granted, so the click goes straight to starting the service.
        ShadowVpnService.setPrepareResult(null)
        tile.onClick(); idle()
        val started = shadowOf(app).nextStartedService
        assertEquals("com.taldalio.service.SshVpnService", started.component!!.className)
        assertEquals("Perfil A", started.getParcelableExtra("vpn_config", VpnConfig::class.java)!!.name)

        serviceSays("Running")
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        assertEquals("Perfil A", tile.qsTile.label)
        assertEquals("Conectado", tile.qsTile.subtitle.toString())

        // While connected, a click broadcasts a stop request instead of starting a service.
        tile.onClick(); idle()
        assertEquals("StopRequested", lastBroadcastKey())
        serviceSays("Disconnected")
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        assertEquals("QuataNix", tile.qsTile.label)
    }

    @Test
    fun xrayConfigWithoutUuidIsRefused() {
        // The same profile in XRAY mode has no UUID, so the click is refused before any service
        // starts.
        GlobalContext.get().get<QuickSettingsModel>().sessions.selectedConfig = StoredConfig(2, null, config("XRAY"))
        ShadowVpnService.setPrepareResult(null)
        Robolectric.buildService(QSTileService::class.java).create().get().onClick(); idle()
        assertEquals("UUID invalido", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedService)
    }
}
