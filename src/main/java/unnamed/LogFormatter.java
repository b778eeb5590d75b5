package unnamed;

/** Writes one log entry as one line of text. */
public final class LogFormatter {
    public final String toLine(LogLine line) {
        return line.text;
    }
}
