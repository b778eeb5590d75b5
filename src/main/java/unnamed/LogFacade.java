package unnamed;

/** The client's logging entry point, writing through its LogProxy. */
public final class LogFacade {
    public final LogProxy proxy;

    public LogFacade(LogProxy proxy) {
        this.proxy = proxy;
    }
}
