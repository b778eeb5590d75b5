package unnamed;

/**
 * What the page's system functions reach (kind 4): they post their request on the app actions,
 * where the screen that can open system pages takes it.
 */
public final class SystemBridge {
    public final int kind;
    public final EventBus actions;

    public SystemBridge(int kind, EventBus actions) {
        this.kind = kind;
        this.actions = actions;
    }

    public final void request(SystemRequest request) {
        actions.post(request);
    }
}
