// Stand-in for Firebase Cloud Messaging (push), which is not served: no push service is reached.
// Called members only.
package com.google.firebase.messaging;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import unnamed.AppInstance;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The app's context (the library's obfuscated field b). */
    public final Context b;
    /** The push service's RPC client (field c); there is no push service, so none. */
    public final Object c = null;
    /** The executor the library's start-up work runs on (field g). */
    public final ScheduledThreadPoolExecutor g = new ScheduledThreadPoolExecutor(1);

    public FirebaseMessaging() {
        this.b = null;
    }

    private FirebaseMessaging(Context context) {
        this.b = context;
    }

    /** This install's push token: with no push service to issue one, an id made once a process. */
    private final String token = UUID.randomUUID().toString();

    /** The default instance (the library's getInstance()). */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The current push token, as a completed task. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** The instance for the given app, made on first use. */
    public static synchronized FirebaseMessaging getInstance(AppInstance app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app.context);
        }
        return instance;
    }

    /**
     * Whether proxied notifications are retained (the library's g()): the library reads it from
     * the manifest and the push service; with neither here it is false.
     */
    public boolean g() {
        return false;
    }

    /**
     * The library's obfuscated token step that the messaging task runs (with true); with no push
     * service there is no token to fetch or drop, so it does nothing.
     */
    public void a(boolean flag) throws IOException {
    }
}
