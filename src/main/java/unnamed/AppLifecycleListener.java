package unnamed;

import android.content.Context;

/**
 * The app's lifecycle listener, a Koin singleton (DependencyFactory case 20): the app's context
 * and its lifecycle. (LifecycleListener is the observer interface of LifecycleBoundObserver.)
 */
public final class AppLifecycleListener {
    public final Context context;
    public final AppLifecycle lifecycle;

    public AppLifecycleListener(Context context, AppLifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
    }
}
