package unnamed;

/** Holder of the app-wide appearance store. */
public final class AppConfig {
    public static final ConfigStore store = new ConfigStore();

    /** The settings in force now. */
    public static final Current current = new Current();

    public static final class Current {
        /** How the VPN status notification looks: channel settings version 1, the default colour, no badge number. */
        public final NotificationParams notificationParams = new NotificationParams(new NotificationKey(1), 0, null);
    }
}
