/*
 * Holds one FirebaseApp reference, set at construction and never reassigned.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

public final class SessionHolder {

    public final FirebaseApp delegate;

    public SessionHolder(FirebaseApp obj) {
        this.delegate = obj;
    }
}
