package com.quatanix.presentation.ui

import android.os.Looper
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import vpn.mz.app.br.ImportedBundle
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun launcherShowsTheMainScreenAndConnectWithoutConfigSaysSo() {
        ShadowVpnService.setPrepareResult(null) // the VPN consent given before
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Desconectado", activity.findViewById<TextView>(R.id.vpnStatusText)!!.text.toString())

        activity.findViewById<TextView>(R.id.vpnToggleButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nenhuma configuracao selecionada", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCardCountsTheEndpointsOfAnImportedBundle() {
        ImportedBundle.imported(javaClass.getResource("/configs/two-endpoints.json")!!.readText())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Endpoints: 02", activity.findViewById<TextView>(R.id.endpointCountText)!!.text.toString())
    }
}
