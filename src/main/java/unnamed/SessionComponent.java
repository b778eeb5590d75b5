/*
 * Declares accessors for the logger, session factory, credential and preference stores, and
 * Android Context.
 */
package unnamed;

import android.content.Context;

public interface SessionComponent {
    Logger3 getLogger();
    SessionFactory getSessionFactory();
    CredentialStore getCredentialStore();
    PreferenceStore getPreferences();
    Context getContext();
}
