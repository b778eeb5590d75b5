package unnamed;

/** The analytics client of the given version, with its preferences, its log and its event source. */
public final class AnalyticsClient {
    public final String version;

    public final PrefsStore prefs;

    public final LogFacade log;

    public final Object source;

    public AnalyticsClient(String version, PrefsStore prefs, LogFacade log, Object source) {
        this.version = version;
        this.prefs = prefs;
        this.log = log;
        this.source = source;
    }
}
