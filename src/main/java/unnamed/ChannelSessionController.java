package unnamed;

/**
 * One session carried by a channel: its state (null until the session has one) and the channel
 * whose transport closes it.
 */
public final class ChannelSessionController {
    public volatile SessionState state;
    public final BaseChannel holder;

    public ChannelSessionController(BaseChannel holder) {
        this.holder = holder;
    }
}
