package unnamed;

/**
 * The converters of the messages' repeated enum fields, by kind. Kind 18 is TunnelSettingsMessage's
 * entries, whose enum is not in the code: the stored number is shown as it is.
 */
public final class IndexedConverter implements ListConverter {
    public final int kind;

    public IndexedConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object from) {
        return from;
    }
}
