package unnamed;

/** The last crash the guardian stored: its time (millis and as text), message and stack trace. */
public final class CrashReport {
    public final long timestamp;
    public final String date;
    public final String message;
    public final String trace;

    public CrashReport(long timestamp, String date, String message, String trace) {
        this.timestamp = timestamp;
        this.date = date;
        this.message = message;
        this.trace = trace;
    }
}
