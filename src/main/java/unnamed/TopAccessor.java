package unnamed;

/**
 * A property reference that reads the top field of a PositionedItem. TOP is the shared instance.
 */
public final class TopAccessor extends PropertyRef {
    public static final TopAccessor TOP = new TopAccessor(PositionedItem.class, "top", "getTop()I");

    @Override
    public final Object get(Object obj) {
        return ((PositionedItem) obj).top;
    }

    public TopAccessor(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
