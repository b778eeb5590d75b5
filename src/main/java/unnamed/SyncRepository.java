package unnamed;

/**
 * What the sync workers read from and record on this device: the registration signature, the
 * user name waiting to reach the server, and the last known location.
 */
public interface SyncRepository {
    /** The signature of this device's current registration details. */
    String registrationSignature();

    /** Records the signature once the server has the registration ("DEVICE_REGISTRATION_SIGNATURE"). */
    void saveRegistrationSignature(String signature);

    /** The name waiting for the server ("CURRENT_USERNAME_PENDING_SERVER"), or null. */
    String pendingUsername();

    /** Records the name as saved on the server at the given time and clears the pending one. */
    void markUsernameSynced(String username, long syncedAt);

    /** The last known location as latitude and longitude, or null when there is none. */
    double[] lastLocation();
}
