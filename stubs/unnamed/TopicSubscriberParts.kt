package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.ref.Reference
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/*
 * Stand-ins for firebase-messaging's package-private topic-subscription pieces (the library is not
 * served), under the names that TokenRefreshTask (a copy of its TopicsSubscriber start-up) uses,
 * with the members it calls. With no push service here, no topic operation is sent.
 */

/** The library's Metadata: the app's details that push requests carry. */
class AppMetadata

/** The Firebase app settings that the library's GmsRpc is built with. */
class SessionOptions

/** The installation-id provider (FirebaseInstallationsApi) that GmsRpc asks for the id. */
class IdProvider

/** The library's TopicsStore: the queue of pending topic operations, one store per process. */
class TopicStore {
    @JvmField
    var queue: ArrayDeque<String>? = null

    companion object {
        /** The store in use, held weakly (the library's topicsStoreWeakReference). */
        @JvmField
        var cachedInstance: Reference<TopicStore>? = null
    }
}

/** The library's GmsRpc: the push service's request client. */
class MessagingRpc(
    @JvmField val options: SessionOptions,
    @JvmField val messaging: FirebaseMessaging,
    @JvmField val idProvider: IdProvider,
) {
    companion object {
        /**
         * The pending topic operations kept in [prefs] (the library's SharedPreferencesQueue); no
         * operation is ever queued here, as no push service is reached, so it starts empty.
         */
        @JvmStatic
        fun createQueue(prefs: SharedPreferences, executor: Executor): ArrayDeque<String> = ArrayDeque()
    }
}

/** The library's TopicsSubscriber: runs the queued topic operations through the RPC client. */
class TopicSyncer(
    @JvmField val metadata: AppMetadata,
    @JvmField val store: TopicStore,
    @JvmField val rpc: MessagingRpc,
    @JvmField val context: Context,
    @JvmField val executor: ScheduledThreadPoolExecutor,
)
