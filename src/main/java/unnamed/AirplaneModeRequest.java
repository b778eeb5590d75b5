package unnamed;

/** One step of toggling airplane mode: the state to set (on or off), after a delay in ms. */
public final class AirplaneModeRequest {
    public final long delay;

    public final boolean state;

    /** The state to set, as the broadcast to the service sends it. */
    public final boolean enabled;

    public AirplaneModeRequest(boolean state) {
        this(0L, state);
    }

    public AirplaneModeRequest(long delay, boolean state) {
        this.delay = delay;
        this.state = state;
        this.enabled = state;
    }
}
