package unnamed;

/** A channel over a {@link Transport}. */
public abstract class BaseChannel {
    public final Transport transport;

    public BaseChannel(Transport transport) {
        this.transport = transport;
    }
}
