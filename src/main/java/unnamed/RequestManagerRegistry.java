/*
 * Keeps one ImageRequest per Lifecycle, creating, registering and optionally starting it on first
 * request and returning the stored one afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class RequestManagerRegistry {
    /**
     * A plain HashMap with no locking, so the registry must not be used from several threads at
     * once.
     */
    public final HashMap requestManagers = new HashMap<>();

    /**
     * This constructor ignores its argument; the map starts empty from its field initializer.
     */
    public RequestManagerRegistry(AppSupport appSupport) {
    }

    public RequestManagerRegistry() {
        new HashMap<>();
    }

    public ImageRequest getOrCreateRequestManager(Context context, com.bumptech.glide.a glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, boolean startNow) {
        HashIndex.assertMainThread();
        HashIndex.assertMainThread();
        ImageRequest imageRequest = (ImageRequest) this.requestManagers.get(lifecycle);
        if (imageRequest == null) {
            LifecycleTracker lifecycleTracker = new LifecycleTracker(lifecycle);
            imageRequest = new ImageRequest(glide, lifecycleTracker, new AppSupport(this, requestManagerTreeNode), context);
            this.requestManagers.put(lifecycle, imageRequest);
            // The listener tied to this registry and lifecycle is attached only after the new
            // entry is stored.
            lifecycleTracker.addListener(new Subscription(this, lifecycle));
            // startNow applies only to a newly created request; an existing one is returned as it
            // is.
            if (startNow) {
                imageRequest.start();
            }
        }
        return imageRequest;
    }
}
