package unnamed;

/**
 * Key of one metadata value: its label, the type of its value, whether it may be given more than
 * once, and whether it is a custom key.
 */
public class MetadataKey {
    public final String label;
    public final Class type;
    public final boolean canRepeat;
    public final boolean custom;

    public MetadataKey(String label, Class type, boolean canRepeat, boolean custom) {
        this.label = label;
        this.type = type;
        this.canRepeat = canRepeat;
        this.custom = custom;
    }
}
