package unnamed;

/** Where a transport pipeline writes its log lines; a line with arguments is formatted first. */
public interface Logger {
    void log(String text, Object... args);
}
