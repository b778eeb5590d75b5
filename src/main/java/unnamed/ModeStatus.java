package unnamed;

/** Whether airplane mode is on (active), and the state the current request wants (target). */
public final class ModeStatus {
    public final boolean active;

    public final Object target;

    public ModeStatus() {
        this(false, null);
    }

    public ModeStatus(boolean active, Object target) {
        this.active = active;
        this.target = target;
    }
}
