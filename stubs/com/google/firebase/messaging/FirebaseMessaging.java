// Stand-in for Firebase Cloud Messaging (push), which is not served: no push service is reached.
// Called members only.
package com.google.firebase.messaging;

import java.io.IOException;

public class FirebaseMessaging {
    /**
     * The library's obfuscated token step that the messaging task runs (with true); with no push
     * service there is no token to fetch or drop, so it does nothing.
     */
    public void a(boolean flag) throws IOException {
    }
}
