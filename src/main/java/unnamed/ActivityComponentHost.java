package unnamed;

import java.util.concurrent.Executor;

/**
 * The component host of an activity: its value is the executor on which the activity's own
 * set-up steps run (WorkerTask type 3 hands it the step that registers the host for back events).
 */
public class ActivityComponentHost extends ComponentHost {
    public ActivityComponentHost(Executor executor) {
        // Kind 22 builds no default value; the executor is the host's value.
        super(22);
        this.value = executor;
    }
}
