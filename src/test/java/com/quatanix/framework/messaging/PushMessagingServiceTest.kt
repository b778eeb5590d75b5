package com.quatanix.framework.messaging

import android.content.Intent
import android.os.Looper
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import unnamed.ConnectionState
import unnamed.NotificationMessage
import unnamed.NullSink
import unnamed.ProviderBundle
import unnamed.StatusInfo
import unnamed.VpnController
import vpn.mz.app.br.ImportedBundle
import vpn.mz.app.br.LocalServers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() { stopKoin() }

    /** Starts the messaging service as the push service does, with a message's extras. */
    private fun push(vararg extras: Pair<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setClassName(app, PushMessagingService::class.java.name)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        Robolectric.buildService(PushMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun until(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        var done = what()
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done = what()
        }
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), done)
    }

    private fun startedSsh(): SshVpnService {
        var started: Intent? = null
        until { shadowOf(app).nextStartedService?.also { started = it }?.component?.className == SshVpnService::class.java.name }
        return Robolectric.buildService(SshVpnService::class.java, started).create().startCommand(0, 1).get()
    }

    @Test
    fun commandsReachTheVpnAndTheUser() {
        val sshd = LocalServers.ssh(0, "user", "secret")
        ImportedBundle.chosen(ImportedBundle.text(sshd.port, 0), 1)
        ShadowVpnService.setPrepareResult(null)

        push("action" to "ping")
        until { NullSink.getItems().any { it.text == "Acao desconhecida recebida: ping" } } // the app's log
        push("action" to "CONFIGUPDATE")
        until { ShadowToast.getTextOfLatestToast() == "Configuracoes atualizadas com sucesso" }

        push("action" to "STARTVPN")
        val first = startedSsh()
        until { (VpnController.status.value as? StatusInfo)?.type == ConnectionState.Connected }
        push("action" to "RESTARTVPN")
        until { shadowOf(first).isStoppedBySelf }
        val second = startedSsh()
        until { (VpnController.status.value as? StatusInfo)?.type == ConnectionState.Connected }
        push("action" to "STOPVPN")
        until { shadowOf(second).isStoppedBySelf }
        assertEquals(ConnectionState.Disconnected, VpnController.status.value)
        sshd.stop(true)
    }

    @Test
    fun notificationMessageReachesThePage() {
        push("gcm.n.e" to "1", "gcm.n.title" to "Aviso", "gcm.n.body" to "Servidor novo")
        until { (GlobalContext.get().get<ProviderBundle>().activeQueue.value as NotificationMessage?)?.message == "Servidor novo" }
    }
}
