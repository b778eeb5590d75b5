package unnamed;

/** The hotspot sharing's state at one moment, as the page reads it: whether it runs, and its port. */
public final class SessionSnapshot {
    public final boolean running;
    public final int port;

    public SessionSnapshot(boolean running, int port) {
        this.running = running;
        this.port = port;
    }
}
