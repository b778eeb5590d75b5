package com.quatanix.presentation.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import org.koin.android.ext.android.inject
import unnamed.AppUtils
import unnamed.CrashRecoveryClickListener
import unnamed.CrashReportBuilder
import vpn.mz.app.br.R

/**
 * The recovery screen the crash guardian opens after a crash: says the app restarted in safe mode;
 * its buttons restart the app (CrashRecoveryClickListener 0) and copy the diagnostic report (1).
 */
class CrashRecoveryActivity : Activity() {
    /** Builds the diagnostic report that the copy button puts on the clipboard. */
    val diagnostics: Lazy<CrashReportBuilder> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash_recovery)
        findViewById<TextView>(R.id.recoveryTitleText)!!.text = AppUtils.lblSystemRecoveryTitle.s().asCharSequence()
        findViewById<TextView>(R.id.recoveryMessageText)!!.text = AppUtils.lblSystemRecoveryMessage.s().asCharSequence()
        findViewById<Button>(R.id.recoveryRestartButton)!!.apply {
            text = AppUtils.lblSystemRecoveryBtnRestart.s().asCharSequence()
            setOnClickListener(CrashRecoveryClickListener(this@CrashRecoveryActivity, 0))
        }
        findViewById<Button>(R.id.recoveryCopyButton)!!.apply {
            text = AppUtils.lblSystemRecoveryBtnCopy.s().asCharSequence()
            setOnClickListener(CrashRecoveryClickListener(this@CrashRecoveryActivity, 1))
        }
    }
}
