/*
 * Callable that builds a TopicSyncer around one TopicStore shared by the process. Each call reuses
 * the store behind a weak reference if it is still reachable. Otherwise it creates a store whose
 * queue comes from the "com.google.android.gms.appid" preferences and the executor, and caches it
 * weakly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenRefreshTask implements Callable
{
  public final Context context;
  public final ScheduledThreadPoolExecutor executor;
  public final AppMetadata metadata;
  public final SessionOptions options;
  public final FirebaseMessaging messaging;
  public final IdProvider idProvider;

  public TokenRefreshTask(Context context, ScheduledThreadPoolExecutor executor, AppMetadata metadata, SessionOptions options, FirebaseMessaging messaging, IdProvider idProvider)
  {
    this.context = context;
    this.executor = executor;
    this.metadata = metadata;
    this.options = options;
    this.messaging = messaging;
    this.idProvider = idProvider;
  }

  @Override
  public final Object call()
  {
    Context context = this.context;
    ScheduledThreadPoolExecutor executor = this.executor;
    AppMetadata metadata = this.metadata;
    SessionOptions options = this.options;
    FirebaseMessaging messaging = this.messaging;
    IdProvider idProvider = this.idProvider;
    TopicStore store;
    // Holding the class lock across lookup and creation keeps concurrent calls from each building
    // their own store.
    synchronized (TopicStore.class) {
      Reference cached = TopicStore.cachedInstance;
      if (cached != null) {
        store = (TopicStore) cached.get();
      } else {
        store = null;
      }
      // Reached when no reference was cached yet, or when the garbage collector cleared the old
      // store.
      if (store == null) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        store = new TopicStore();
        // The queue is assigned under the store's own monitor, so code that synchronizes on the
        // store sees it set.
        synchronized (store) {
          store.queue = MessagingRpc.createQueue(sharedPreferences, executor);
        }
        TopicStore.cachedInstance = new WeakReference<>(store);
      }
    }
    // Each call returns a fresh syncer and RPC object; only the store is shared between them.
    return new TopicSyncer(metadata, store, new MessagingRpc(options, messaging, idProvider), context, executor);
  }
}
