package unnamed;

/** Passes the client's log lines on to the app's logger (the first link of its logging chain). */
public final class LogProxy {
    public final Logger2 logger;

    public LogProxy(Logger2 logger) {
        this.logger = logger;
    }
}
