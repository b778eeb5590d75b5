package unnamed;

/** Owns the controller of a channel's session; a {@link SessionCloseTask} closes the session through it. */
public final class SessionManager {
    public final ChannelSessionController controller;

    public SessionManager(ChannelSessionController controller) {
        this.controller = controller;
    }
}
