package unnamed;

/** Holds one instance made up front; get() hands out that same instance every time. */
public final class ProviderHolder implements Provider2 {
    public final Object value;

    public ProviderHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
