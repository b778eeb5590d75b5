package unnamed;

/**
 * Stand-in for the crash reporter's event file naming (the crash-reporting library is not
 * served): an event file's name starts with "event" and a ten-digit counter, and files are ordered
 * by that prefix.
 */
public final class FileNames {
    public static final int prefixLength = "event".length() + 10;

    private FileNames() {
    }
}
