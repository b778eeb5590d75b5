package unnamed;

/** Stand-in for Guava's Present: the Maybe holding a value. */
public final class PresentMaybe extends Maybe {
    public final Object reference;

    public PresentMaybe(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object get() {
        return reference;
    }
}
