/*
 * InUseTracker that turns usage transitions into state changes on one of three targets, chosen by
 * mode. Adding the first user switches the target on and removing the last user switches it off.
 * Mode 0 updates the owning controller's usage tracker for the entry, mode 1 activates or
 * deactivates a ChannelController, and any other mode toggles a TransportHolder's monitor.
 */
package unnamed;

public final class StateTransitionTask extends InUseTracker {
    public final int mode;
    public final ChannelSource target;

    public StateTransitionTask(ChannelSource obj, int i) {
        super(3);
        this.mode = i;
        this.target = obj;
    }

    @Override // InUseTracker
    public final void onFirstAdded() {
        int i = mode;
        ChannelSource source = target;
        switch (i) {
            case 0:
                ChannelEntry entry = (ChannelEntry) source;
                // The entry reaches its controller through the owner's delegate, which must be a
                // ChannelHolder or this cast fails.
                ChannelHolder holder = (ChannelHolder) entry.owner.delegate;
                holder.controller.usageTracker.update(entry, true);
                return;
            case 1:
                ((ChannelController) source).activate();
                return;
            default:
                TransportHolder transportHolder = (TransportHolder) source;
                transportHolder.monitor.setActive(true);
                return;
        }
    }

    @Override // InUseTracker
    public final void onLastRemoved() {
        int i = mode;
        ChannelSource source = target;
        switch (i) {
            case 0:
                ChannelEntry entry = (ChannelEntry) source;
                ChannelHolder holder = (ChannelHolder) entry.owner.delegate;
                holder.controller.usageTracker.update(entry, false);
                return;
            case 1:
                ChannelController controller = (ChannelController) source;
                // Once the shutdown flag is set, removing the last user leaves the controller as
                // it is.
                if (!controller.shutdownFlag.get()) {
                    controller.deactivate();
                    return;
                }
                return;
            default:
                TransportHolder transportHolder = (TransportHolder) source;
                transportHolder.monitor.setActive(false);
                return;
        }
    }
}
