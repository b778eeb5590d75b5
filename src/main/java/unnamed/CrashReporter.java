package unnamed;

/** Crash reporting of the app: set up once at start (initialize). */
public final class CrashReporter {
    public volatile boolean initialized;

    public void initialize() {
        initialized = true;
    }
}
