package com.calvadex.service

import android.os.Handler
import android.os.Looper

/**
 * Runs work for the tunnel service after its login went through, on the main thread and after the
 * given delay; [cancelAll] drops what has not run yet.
 */
class QuataNixPostLoginScheduler(private val service: QuataNixVpnService) {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMs: Long, task: Runnable) {
        handler.postDelayed(task, delayMs)
    }

    fun cancelAll() {
        handler.removeCallbacksAndMessages(null)
    }
}
