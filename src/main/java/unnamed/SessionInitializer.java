/*
 * Starts session tracking when constructed. It stores the app and settings, logs the start and
 * checks that the app is active. It then registers the lifecycle client on the Application and
 * launches a coroutine on the blocking dispatcher.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class SessionInitializer {

    public final SessionSettings sessionsSettings;
    public final AppInstance firebaseApp;

    public SessionInitializer(AppInstance firebaseApp,
                              SessionSettings sessionSettings,
                              Options2 blockingDispatcher,
                              SessionLifecycleCallbacks sessionLifecycleClient) {

        this.firebaseApp = firebaseApp;
        this.sessionsSettings = sessionSettings;

        Log.d("FirebaseSessions", "Initializing Firebase Sessions 3.0.7.");

        this.firebaseApp.ensureActive();
        Application application;
        // If the application context is not an Application, an error is logged and the constructor
        // returns early. In that case neither the callbacks nor the coroutine are started.
        Context context = this.firebaseApp.context.getApplicationContext();
        if (context instanceof Application) {
            application = (Application) context;
        } else {
            Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + context.getClass() + ".");
            return;
        }

        application.registerActivityLifecycleCallbacks(sessionLifecycleClient);

        // The coroutine is launched only after the callbacks are registered. Its block receives
        // this initializer and the lifecycle client.
        Context10.launch(Checks.withDefaultContext(blockingDispatcher), null, 0, new CoroutineBlock(this, sessionLifecycleClient, null, 9), 3);
    }
}
