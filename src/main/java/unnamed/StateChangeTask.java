/*
 * Runnable that carries one boolean to one of several target kinds, chosen by kind: a listener
 * notification, a result callback, a timeout state update, a main-thread toggle, or a change to
 * the default data-collection setting. The two-argument constructor always builds the
 * data-collection variant; the three-argument one lets callers pick the kind and must pass a
 * target of the type that kind casts to.
 */
package unnamed;

import java.util.Objects;

public final class StateChangeTask implements Runnable {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public StateChangeTask(DataCollectionController controller, boolean enabled) {
        // Kind 4 has no case label and runs the default branch.
        this.kind = 4;
        this.enabled = enabled;
        Objects.requireNonNull(controller);
        this.target = controller;
    }

    @Override
    public final void run() {
        boolean value;
        switch (kind) {
            case 0:
                ((EventSource) target).listener.onStateChanged(enabled);
                return;
            case 1:
                ((CallbackHolder) target).callback.onResult(enabled);
                return;
            case 2:
                TimeoutState timeout = (TimeoutState) ((TaskHolder) target).owner;
                boolean active = enabled;
                // Only an enabled value marks the timeout triggered and, with a positive delay,
                // clears the scheduler's cancelled flag and reschedules; pending is cleared in
                // every case.
                if (active) {
                    timeout.triggered = true;
                    if (timeout.delayMillis > 0) {
                        Scheduler scheduler = timeout.scheduler;
                        scheduler.cancelled = false;
                        scheduler.schedule();
                    }
                }
                timeout.pending = false;
                return;
            case 3:
                ListenerBinding binding = (ListenerBinding) target;
                value = enabled;
                // The listener is notified only when the stored value actually changes.
                HashIndex.ensureMainThread();
                ToggleState toggleState = (ToggleState) binding.target;
                boolean previous = toggleState.enabled;
                toggleState.enabled = value;
                if (previous != value) {
                    ((ToggleListener) toggleState.listener).onToggle(value);
                }
                return;
            default:
                DataCollectionController controller = (DataCollectionController) target;
                DataCollectionService service = (DataCollectionService) controller.service;
                // Read before the update so the warning below can tell whether the effective
                // status moved; a null default counts as false.
                boolean wasEnabled = service.isCollectionEnabled();
                boolean previousDefault = service.defaultCollection != null && service.defaultCollection.booleanValue();
                value = enabled;
                service.defaultCollection = value;
                if (previousDefault == value) {
                    EventLog log = service.log;
                    DataCollectionService.checkLogger(log);
                    log.infoLog.logValue(value, "Default data collection state already set to");
                }
                // The new default is already stored, so this warns when the effective status
                // stayed the same yet differs from the requested value, e.g. it was true, false
                // was requested, and it is still true.
                if (service.isCollectionEnabled() == wasEnabled && service.isCollectionEnabled() != (service.defaultCollection == null || !service.defaultCollection.booleanValue() ? false : true)) {
                    EventLog warnLog = service.log;
                    DataCollectionService.checkLogger(warnLog);
                    warnLog.warnLog.logValues("Default data collection is different than actual status", value, wasEnabled);
                }
                controller.refresh();
                return;
        }
    }

    public StateChangeTask(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }
}
