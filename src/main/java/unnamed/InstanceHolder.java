package unnamed;

/**
 * Holds one instance, given when it is made, for a supplier to hand out every time.
 */
public final class InstanceHolder {
    public final Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }
}
