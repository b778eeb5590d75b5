package unnamed

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging

/*
 * Replacements for the Firebase internals that the messaging start-up reaches under other names
 * (the app object's private fields and check, the proxy-notification helpers); push itself is not
 * served, so no push service is called.
 */

/** The default Firebase app with the members that the library keeps private. */
class AppInstance(@JvmField val app: FirebaseApp) {
    @JvmField val context: Context = app.applicationContext
    @JvmField val options: FirebaseOptions = app.options

    /** Throws IllegalStateException once the app was deleted (the library's checkNotDeleted). */
    fun ensureActive() {
        app.applicationContext
    }

    companion object {
        /** The default app; throws IllegalStateException while Firebase is not initialized. */
        @JvmStatic
        fun getDefault(): AppInstance = AppInstance(FirebaseApp.getInstance())
    }
}

/** Tasks that are already complete (the library's Tasks.forResult for [TaskSource]). */
object ReadyTasks {
    @JvmStatic
    fun completed(result: Any?): TaskSource.SettableTask {
        val source = TaskSource()
        source.setResult(result)
        return source.task
    }
}

/**
 * Runs after the notification delegate is settled: where the messaging instance retains proxied
 * notifications, the library fetches their data from the push service, which is absent here.
 */
class MessagingCallback(@JvmField val messaging: FirebaseMessaging, @JvmField val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        if (messaging.g()) {
            Log.d("FirebaseMessaging", "no push service: no proxied notification data to fetch")
        }
    }
}

/** The hook after messaging is enabled; with no push service nothing further is set up. */
object PushSetup {
    @JvmStatic
    fun onMessagingEnabled() {
    }
}
