package unnamed;

/**
 * A step that a component host runs on its executor; kind picks the step (0: register host with
 * registry for back events).
 */
public final class HostTask implements Runnable {
    public final int kind;
    public final OnBackCallbackRegistry registry;
    public final ComponentHost host;

    public HostTask(int kind, OnBackCallbackRegistry registry, ComponentHost host) {
        this.kind = kind;
        this.registry = registry;
        this.host = host;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.registry.register(this.host);
                return;
            default:
                throw new IllegalStateException("unknown host step " + this.kind);
        }
    }
}
