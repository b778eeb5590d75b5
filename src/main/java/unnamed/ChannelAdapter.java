/*
 * A BaseChannel subclass that only passes its Transport to the superclass constructor.
 */
package unnamed;

public final class ChannelAdapter extends BaseChannel {

    public ChannelAdapter(Transport transport) {
        super(transport);
    }
}
