package com.quatanix.presentation.ui

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import org.koin.android.ext.android.inject
import unnamed.CrashReportBuilder
import unnamed.Strings

/** The recovery screen the crash guardian opens after a crash: says the app restarted in safe mode. */
class CrashRecoveryActivity : Activity() {
    /** Builds the diagnostic report that the copy button puts on the clipboard. */
    val diagnostics: Lazy<CrashReportBuilder> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = Strings.get<CharSequence>("LBL_SYSTEM_RECOVERY_TITLE", "Recuperacao do Sistema") })
        layout.addView(TextView(this).apply { text = Strings.get<CharSequence>("LBL_SYSTEM_RECOVERY_MESSAGE", "O aplicativo detectou uma interrupcao inesperada recente e iniciou em <b>Modo Seguro</b>.<br><br>Voce pode copiar o relatorio de diagnostico para enviar ao suporte tecnico.") })
        setContentView(layout)
    }
}
