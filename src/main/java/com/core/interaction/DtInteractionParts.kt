package com.core.interaction

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.service.voice.VoiceInteractionSession
import android.service.voice.VoiceInteractionSessionService
import android.speech.RecognitionService
import android.speech.SpeechRecognizer

// The two services that res/xml/interaction_service.xml names for DtInteractionService; their
// names are guesses (the code names neither).

/**
 * The session service of [DtInteractionService]: a session shown with AIRPLANE_MODE in its
 * arguments (ServiceActionFunction case 0) asks the system for that airplane-mode state, as a
 * voice session may.
 */
class DtInteractionSessionService : VoiceInteractionSessionService() {
    override fun onNewSession(args: Bundle?): VoiceInteractionSession = object : VoiceInteractionSession(this) {
        override fun onShow(args: Bundle?, showFlags: Int) {
            super.onShow(args, showFlags)
            if (args != null && args.containsKey("AIRPLANE_MODE")) {
                startVoiceActivity(Intent(Settings.ACTION_VOICE_CONTROL_AIRPLANE_MODE)
                    .putExtra(Settings.EXTRA_AIRPLANE_MODE_ENABLED, args.getBoolean("AIRPLANE_MODE")))
            }
        }
    }
}

/**
 * The recognizer that a voice interaction service must name (the system takes none as the
 * assistant without it); the app recognizes no speech, so each request ends with an error.
 */
class DtRecognitionService : RecognitionService() {
    override fun onStartListening(recognizerIntent: Intent?, listener: Callback) = listener.error(SpeechRecognizer.ERROR_CLIENT)

    override fun onCancel(listener: Callback) {}

    override fun onStopListening(listener: Callback) {}
}
