package unnamed;

/** The native main screen's layout settings, handed to its presenter. */
public final class LayoutSettings {
    public final Object value;

    public LayoutSettings(Object value) {
        this.value = value;
    }
}
