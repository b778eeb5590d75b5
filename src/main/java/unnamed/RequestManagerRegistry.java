/*
 * Keeps one Glide RequestManager per Lifecycle, creating and registering it on the first request
 * and returning the cached one afterwards.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.Util;

import java.util.HashMap;

public final class RequestManagerRegistry {
    public final HashMap requestManagers = new HashMap<>();

    public RequestManagerRegistry(AppSupport appSupport) {
    }

    public RequestManagerRegistry() {
        new HashMap<>();
    }

    public RequestManager getOrCreateRequestManager(Context context, com.bumptech.glide.a glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, boolean startNow) {
        // Must run on the main thread, which also keeps every access to the unsynchronised HashMap
        // on one thread.
        Util.assertMainThread();
        Util.assertMainThread();
        RequestManager imageRequest = (RequestManager) this.requestManagers.get(lifecycle);
        if (imageRequest == null) {
            // The tracker wraps the lifecycle and is handed to the new manager, and the
            // Subscription listener is then added to it.
            LifecycleTracker lifecycleTracker = new LifecycleTracker(lifecycle);
            imageRequest = new RequestManager(glide.glide, lifecycleTracker, new AppSupport(this, requestManagerTreeNode), context);
            this.requestManagers.put(lifecycle, imageRequest);
            lifecycleTracker.addListener(new Subscription(this, lifecycle));
            // startNow only matters when the manager is created; a cached manager is returned
            // without calling onStart again.
            if (startNow) {
                imageRequest.onStart();
            }
        }
        return imageRequest;
    }
}
