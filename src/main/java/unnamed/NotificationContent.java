package unnamed;

/**
 * The text of a VPN notification: the body (HTML allowed), the summary line, and the time the
 * connection came up (shown as a chronometer), null when not connected. The last constructor
 * argument is the mask of the arguments the caller left at their defaults, which it does not use.
 */
public final class NotificationContent {
    public final String text;
    public final String summary;
    public final Long startTime;

    public NotificationContent(String text, String summary, Long startTime, int defaultsMask) {
        this.text = text;
        this.summary = summary;
        this.startTime = startTime;
    }
}
