/*
 * Holds one SgtmFlags, built with the provider and wrapped in a ValueHolder; get returns the
 * holder's value cast to SgtmFlags.
 */
package unnamed;

public final class SingletonProvider implements InstanceSource {

    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ValueHolder provider;

    public SingletonProvider() {
        SgtmFlags payload = new SgtmFlags();
        this.provider = new ValueHolder(payload);
    }

    @Override
    public final Object get() {
        return (SgtmFlags) this.provider.value;
    }
}
