package com.core.interaction

import android.service.voice.VoiceInteractionService

/**
 * The app's voice interaction service (set as the device's assistant, it may switch airplane
 * mode through a session): [isActive] from the time the system has it ready until it shuts down.
 * The IPC event handler (ServiceActionFunction case 0) answers VoiceInteraction and
 * AirplaneModeRequest messages through it.
 */
class DtInteractionService : VoiceInteractionService() {

    @Volatile
    var isActive: Boolean = false
        private set

    override fun onReady() {
        super.onReady()
        isActive = true
    }

    override fun onShutdown() {
        isActive = false
        super.onShutdown()
    }
}
