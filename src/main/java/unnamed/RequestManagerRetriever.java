/*
 * Hands out ImageRequest objects for image loads, choosing one by calling thread and kind of
 * context. On the main thread, a HostActivity that is not destroyed gets one from the lifecycle
 * registry, tied to its lifecycle and fragment registry. Other contexts are unwrapped through
 * their ContextWrapper base contexts until a HostActivity or an Application is reached. Off the
 * main thread, or for an Application, one shared ImageRequest is built lazily under a lock.
 * addFragmentViews separately maps fragment views to their fragments, recursing into child
 * fragments.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class RequestManagerRetriever implements Handler.Callback {
    public final FragmentViewMap fragmentViews;
    public final RequestManagerRegistry lifecycleFactory;
    /**
     * Application-wide instance, created on first use; volatile so the unlocked first check in
     * getApplicationManager sees a fully built object.
     */
    public volatile ImageRequest requestManager;
    /**
     * Picked once per retriever; ActivityRegistrarImpl is used only when both flags are true.
     */
    public final ActivityRegistrar connectivityMonitor = (FeatureFlags.primaryEnabled && FeatureFlags.secondaryEnabled) ? new ActivityRegistrarImpl() : new ResourceHelper(12);
    public static final AppSupport FRAGMENT_FACTORY = new AppSupport(18);

    public RequestManagerRetriever() {
        FragmentViewMap viewMap = new FragmentViewMap(0);
        this.fragmentViews = viewMap;
        this.lifecycleFactory = new RequestManagerRegistry(FRAGMENT_FACTORY);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returns false for every message, so the Handler falls back to its own handling.
        return false;
    }

    public final ImageRequest getRequestManager(HostActivity hostActivity) {
        // Nonzero only on the main looper; other threads get the application-wide manager instead.
        char c = (Looper.myLooper() == Looper.getMainLooper() ? (char) 1 : (char) 0);
        if (c != 0) {
            if (!hostActivity.isDestroyed()) {
                connectivityMonitor.register(hostActivity);
                Activity activity = findActivity(hostActivity);
                // Passed to the registry; false only when an enclosing Activity is already
                // finishing.
                boolean z = true;
                if (activity != null && activity.isFinishing()) {
                    z = false;
                }
                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(hostActivity.getApplicationContext());
                LifecycleRef lifecycleOwner = hostActivity.lifecycle();
                return this.lifecycleFactory.getOrCreateRequestManager(hostActivity, glide, lifecycleOwner, hostActivity.fragmentRegistry(), z);
            }
            // Rejects destroyed hosts before anything is registered with connectivityMonitor.
            Failures.throwIllegalArgument("You cannot start a load for a destroyed activity");
            return null;
        }
        return getApplicationManager(hostActivity.getApplicationContext());
    }

    /**
     * Follows the chain of base contexts; returns null for a null context or when the chain ends
     * without an Activity.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * A null list adds nothing, and a fragment with no view is skipped along with its child
     * fragments.
     */
    public static void addFragmentViews(List list, FragmentViewMap viewMap) {
        if (list == null) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HostedFragment fragment = (HostedFragment) it.next();
            if (fragment != null) {
                View view = fragment.view;
                if (view != null) {
                    viewMap.put(view, fragment);
                    List nestedFragments = fragment.childHost().manager.fragments();
                    addFragmentViews(nestedFragments, viewMap);
                }
            }
        }
    }

    public final ImageRequest getApplicationManager(Context context) {
        if (context == null) {
            Failures.throwIllegalArgument("You cannot start a load on a null Context");
            return null;
        }
        boolean z = Looper.myLooper() == Looper.getMainLooper();
        // Only main-thread, non-Application contexts are unwrapped; for example, a ContextWrapper
        // around a HostActivity recurses once and then reaches getRequestManager.
        if (z && !(context instanceof Application)) {
            if (context instanceof HostActivity) {
                return getRequestManager((HostActivity) context);
            }
            if ((context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                return getApplicationManager(((ContextWrapper) context).getBaseContext());
            }
        }
        // Double-checked locking: the second check under the lock stops two threads from both
        // building the shared manager.
        if (requestManager == null) {
            synchronized (this) {
                if (requestManager == null) {
                    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context.getApplicationContext());
                    LifecycleAdapter lifecycleAdapter = new LifecycleAdapter(22);
                    ResourceHelper resourceHelper = new ResourceHelper(16);
                    Context applicationContext = context.getApplicationContext();
                    this.requestManager = new ImageRequest(glide, lifecycleAdapter, resourceHelper, applicationContext);
                }
            }
        }
        return requestManager;
    }
}
