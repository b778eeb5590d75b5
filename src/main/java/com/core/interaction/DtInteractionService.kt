package com.core.interaction

import android.service.voice.VoiceInteractionService
import unnamed.MessageSubscription
import unnamed.ServiceActionFunction
import unnamed.registerIpcReceiver

/**
 * The app's voice interaction service (set as the device's assistant, it may switch airplane
 * mode through a session): [isActive] from the time the system has it ready until it shuts down.
 * The IPC event handler (ServiceActionFunction case 0), registered while it is ready, answers
 * VoiceInteraction and AirplaneModeRequest messages through it.
 */
class DtInteractionService : VoiceInteractionService() {

    @Volatile
    var isActive: Boolean = false
        private set

    var messageClient: MessageSubscription? = null

    override fun onReady() {
        super.onReady()
        isActive = true
        // The method name is a guess; the handler only needs this service as its receiver.
        val handler = ServiceActionFunction(2, this, DtInteractionService::class.java, "handleMessage",
            "handleMessage(Lcom/core/ipc/Envelope;Landroid/content/Context;)V", 0, 0)
        messageClient = registerIpcReceiver(this, { message, context -> handler(message, context) }, 2)
    }

    override fun onShutdown() {
        isActive = false
        messageClient?.cancel()
        messageClient = null
        super.onShutdown()
    }
}
