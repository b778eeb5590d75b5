package com.calvadex.service

import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Fires once if a connect takes too long: [start] arms it for the given time, [cancel] disarms
 * it; when it fires it hands the event [onTimeout] gives to [onFire].
 */
class ConnectTimeoutWatchdog(private val onTimeout: () -> Any?) {
    private var timer: Timer? = null

    @Synchronized
    fun start(timeoutMs: Long, onFire: (Any?) -> Unit) {
        cancel()
        timer = Timer("ConnectTimeoutWatchdog", true).also { it.schedule(timeoutMs) { onFire(onTimeout()) } }
    }

    @Synchronized
    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
