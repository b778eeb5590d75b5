package com.quatanix.presentation.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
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
import org.robolectric.shadows.ShadowToast
import vpn.mz.app.br.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CrashRecoveryActivityTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun afterACrashTheRecoveryScreenCopiesTheReportAndRestarts() {
        val app = RuntimeEnvironment.getApplication()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val screen = Robolectric.buildActivity(CrashRecoveryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val copy = screen.findViewById<Button>(R.id.recoveryCopyButton)!!
        assertEquals("Copiar Diagnostico", copy.text.toString())
        copy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(report, report.contains("boom"))
        assertEquals("Relatorio de diagnostico copiado com sucesso!", ShadowToast.getTextOfLatestToast())

        screen.findViewById<Button>(R.id.recoveryRestartButton)!!.performClick()
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(screen.isFinishing)
    }
}
