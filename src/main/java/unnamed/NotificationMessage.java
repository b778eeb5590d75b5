package unnamed;

/** A notification to show: its title, its message and an image's address ("" for none). */
public final class NotificationMessage {
    public final String title;
    public final String message;
    public final String image;

    public NotificationMessage(String title, String message, String image) {
        this.title = title;
        this.message = message;
        this.image = image;
    }
}
