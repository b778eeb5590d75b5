package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function0;

/**
 * What handling a connection's events needs: the app, its preferences, the user's profile and
 * session, the keep-alive loop (and whether it is on), and the options of the session sync.
 */
public final class SessionContext {
    public final Application application;

    public final PreferenceStore prefs;

    public final ProfileSource profileSource;

    public final SessionSource sessionSource;

    public final Function0 keepAliveEnabled;

    public final KeepAliveTask keepAlive;

    public final Object syncOptions;

    public SessionContext(Application application, PreferenceStore prefs, ProfileSource profileSource,
            SessionSource sessionSource, Function0 keepAliveEnabled, KeepAliveTask keepAlive, Object syncOptions) {
        this.application = application;
        this.prefs = prefs;
        this.profileSource = profileSource;
        this.sessionSource = sessionSource;
        this.keepAliveEnabled = keepAliveEnabled;
        this.keepAlive = keepAlive;
        this.syncOptions = syncOptions;
    }
}
