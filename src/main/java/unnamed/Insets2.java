package unnamed;

/**
 * The ads timer's progress: its full length and what is left (both in the timer's units), and the
 * remaining time as text.
 */
public final class Insets2 {
    public final int width;
    public final int height;
    public final String text;

    public Insets2(int width, int height, String text) {
        this.width = width;
        this.height = height;
        this.text = text;
    }

    public Insets2() {
        this(0, 0, "");
    }
}
