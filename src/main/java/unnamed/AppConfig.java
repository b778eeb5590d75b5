package unnamed;

/** Holder of the app-wide appearance store. */
public final class AppConfig {
    public static final ConfigStore store = new ConfigStore();
}
