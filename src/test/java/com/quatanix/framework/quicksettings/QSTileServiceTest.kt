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
import vpn.mz.app.br.ImportedBundle
import unnamed.VpnConfig

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QSTileServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() { stopKoin() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun lastBroadcastKey() = shadowOf(app).broadcastIntents.last().getStringExtra("key")

    private fun serviceSays(key: String) {
        app.sendBroadcast(Intent("DT_ACTION_ACTIVITY").setPackage(app.packageName).putExtra("key", key).putExtra("content", ""))
        idle()
    }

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

        ImportedBundle.chosen(ImportedBundle.text(22, 0), 1)
        ShadowVpnService.setPrepareResult(null)
        tile.onClick(); idle()
        val started = shadowOf(app).nextStartedService
        assertEquals("com.taldalio.service.SshVpnService", started.component!!.className)
        assertEquals("SSH Local", started.getParcelableExtra("vpn_config", VpnConfig::class.java)!!.name)

        serviceSays("Running")
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        assertEquals("SSH Local", tile.qsTile.label)
        assertEquals("Conectado", tile.qsTile.subtitle.toString())

        tile.onClick(); idle()
        assertEquals("StopRequested", lastBroadcastKey())
        serviceSays("Disconnected")
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        assertEquals("QuataNix", tile.qsTile.label)
    }

    @Test
    fun xrayConfigWithoutUuidIsRefused() {
        ImportedBundle.chosen(ImportedBundle.text(22, 0), 2)
        ShadowVpnService.setPrepareResult(null)
        Robolectric.buildService(QSTileService::class.java).create().get().onClick(); idle()
        assertEquals("UUID invalido", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedService)
    }
}
