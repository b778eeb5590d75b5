package unnamed;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The FCM token as the reconciliation sees it: the token that messaging gives now, and the one the
 * server was last given (kept in the app's preferences).
 */
public final class FcmStore {
    /** The key of the token the server last took: a guess, as the code names none. */
    public static final String SYNCED_KEY = "FCM_TOKEN_SYNCED";

    public final ServiceRepository deviceService;
    public final PreferenceStore preferences;

    public FcmStore(ServiceRepository deviceService, PreferenceStore preferences) {
        this.deviceService = deviceService;
        this.preferences = preferences;
    }

    /** The current token from messaging; throws when it cannot be had. */
    public String fetchToken() throws Exception {
        return Tasks.await(FirebaseMessaging.getInstance().getToken());
    }

    /** The token the server last took, or null. */
    public String getSyncedToken() {
        return preferences.getString(SYNCED_KEY);
    }

    /** Sends the token to the device service (the request declares no fields) and records it as synced; throws when the server did not take it. */
    public void uploadToken(String token) {
        deviceService.stub.saveFcmToken(SaveFcmTokenRequest.getDefaultInstance());
        preferences.putString(SYNCED_KEY, token);
    }
}
