package com.quatanix.framework.messaging

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import unnamed.AppDispatcher
import unnamed.BackgroundTask
import unnamed.MainThread
import unnamed.PreferenceStore
import unnamed.VpnActionHandler
import unnamed.VpnViewModel

/**
 * The app's push messages (firebase-messaging): a data message's command goes to VpnActionHandler,
 * a notification to the view model's pending notification, a new token to the token upload.
 */
class PushMessagingService : FirebaseMessagingService() {
    /** The message the service is started with, where no broadcast receiver queued one (as the host starts it). */
    override fun getStartCommandIntent(originalIntent: Intent): Intent? =
        super.getStartCommandIntent(originalIntent) ?: originalIntent

    override fun onMessageReceived(message: RemoteMessage) {
        val koin = GlobalContext.get()
        // The data key that names the command is not in the code: "action" is a guess.
        message.data["action"]?.let { koin.get<VpnActionHandler>().dispatch(it) }
        message.notification?.let {
            val json = JSONObject().put("title", it.title).put("message", it.body).put("image", it.imageUrl?.toString())
            koin.get<PreferenceStore>().putString("notification", json.toString())
            MainThread.post { koin.get<VpnViewModel>().handleNotification() }
        }
    }

    override fun onNewToken(token: String) {
        AppDispatcher.post(BackgroundTask(0, GlobalContext.get().get<VpnActionHandler>(), token))
    }
}
