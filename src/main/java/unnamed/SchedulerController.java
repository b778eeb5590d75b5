/*
 * Tracks a boolean mode input and drives at most one delayed main-thread task from it. update asks
 * the store for a request, publishes a ModeStatus into the cache, and schedules a BackgroundTask
 * when the requested state changes. cancel drops that task and the remembered state.
 * checkCondition builds a request list from the cached status and the time source. submitRequest
 * then either posts the list or, while not enabled, keeps it in pendingRequest and sends an IPC
 * action.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SchedulerController {
    public final SelectionItem cache;
    public final ValueProvider timeSource;
    public final AirplaneModeState store;
    public final ReceiverRegistration callback;
    public ScheduledHandle scheduledTask;
    public Boolean lastState;
    public boolean enabled;
    public boolean ready;
    public AirplaneModeEvent pendingRequest;
    public final Context context;

    public SchedulerController(Context context, ValueProvider analytics) {
        this.timeSource = analytics;
        this.context = context.getApplicationContext();
        ModeStatus status = new ModeStatus();
        SelectionItem selectionItem = new SelectionItem(status);
        this.cache = selectionItem;
        this.store = new AirplaneModeState(2);
        this.callback = new ReceiverRegistration(0, this);
    }

    public final void update(boolean z) {
        AirplaneModeRequest request = this.store.requestFor(z);
        Boolean state = request != null ? request.state : null;
        // When there is no requested state, any running task is cancelled before the new status is
        // published.
        if (state == null) {
            cancel();
        }
        ModeStatus status = new ModeStatus(z, Logger5.toFlag(state));
        this.cache.setValue(status);
        if (request == null) {
            return;
        }
        boolean z2 = request.state;
        // A task is replaced only when the requested state differs from the last scheduled one or
        // none is pending. Repeated updates with the same state therefore leave the first delay
        // running.
        if (!ClientUtils.areEqualNullSafe(this.lastState, z2) || this.scheduledTask == null) {
            cancel();
            this.lastState = z2;
            TaskExecutor2 taskExecutor2 = TaskExecutor2.INSTANCE;
            this.scheduledTask = TaskExecutor2.runOnMainDelayed(request.delay, new BackgroundTask(5, this, request));
        }
    }

    public final void cancel() {
        TaskExecutor2 taskExecutor2 = TaskExecutor2.INSTANCE;
        TaskExecutor2.cancelMainThread(this.scheduledTask);
        this.scheduledTask = null;
        // Resetting lastState makes the next update schedule again even for the same state.
        this.lastState = null;
    }

    public final boolean checkCondition() {
        boolean z2 = ((ModeStatus) this.cache.getValue()).active;
        long jLongValue = ((Number) this.timeSource.get()).longValue();
        // Negative readings from the time source are clamped to 0 before they go into a request.
        if (jLongValue < 0) {
            jLongValue = 0;
        }
        List requests;
        if (z2) {
            AirplaneModeRequest[] elements = {new AirplaneModeRequest(false), new AirplaneModeRequest(true), new AirplaneModeRequest(jLongValue, false)};
            requests = ListUtils.listOf(elements);
        } else {
            if (z2) {
                Fail.noBranchMatched();
                return false;
            }
            AirplaneModeRequest[] elements2 = {new AirplaneModeRequest(true), new AirplaneModeRequest(jLongValue, false)};
            requests = ListUtils.listOf(elements2);
        }
        return submitRequest(new AirplaneModeEvent(requests));
    }

    public final boolean submitRequest(AirplaneModeEvent event) {
        if (!this.enabled) {
            // The event stays parked in pendingRequest, and this call reports false because
            // nothing was posted.
            this.pendingRequest = event;
            IpcAction.send(IpcAction.VoiceInteraction, this.context);
            return false;
        }
        this.pendingRequest = null;
        TaskExecutor2 taskExecutor2 = TaskExecutor2.INSTANCE;
        Dispatcher.post(new BackgroundTask(4, this, event));
        return true;
    }
}
