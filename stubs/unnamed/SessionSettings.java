// Stand-in for firebase-sessions' SessionsSettings (2.0.7; final, and internal to Kotlin callers, so
// wrapped in Java) under the name the copy of FirebaseSessions (SessionInitializer) gives it.
package unnamed;

import com.google.firebase.sessions.settings.SessionsSettings;

public final class SessionSettings {
    public final SessionsSettings settings;

    public SessionSettings(SessionsSettings settings) {
        this.settings = settings;
    }
}
