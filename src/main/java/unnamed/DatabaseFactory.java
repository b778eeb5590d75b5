package unnamed;

/**
 * The backend's device service (gRPC DeviceService) as the sync workers use it, for this device.
 * Each call returns once the server has taken the data and throws when it has not, so that the
 * worker can ask to be retried.
 */
public interface DatabaseFactory {
    /** Registers this device, with its current FCM token (null when it has none yet). */
    void saveDevice(String fcmToken) throws Exception;

    void saveUsername(String username) throws Exception;

    void saveFcmToken(String token) throws Exception;

    void updateLocation(double latitude, double longitude) throws Exception;
}
