package unnamed;

/**
 * What the main screen's "clean app" clears: the session handler that is started again without
 * its saved state, and the configs' store.
 */
public final class AppResetter {
    public final Object handler;
    public final ConfigRepository config;

    public AppResetter(Object handler, ConfigRepository config) {
        this.handler = handler;
        this.config = config;
    }
}
