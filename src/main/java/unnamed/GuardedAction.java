package unnamed;

import kotlin.jvm.functions.Function0;

/** An action run only while enabled; whatever it throws is dropped. */
public final class GuardedAction {
    public final Function0 action;

    public volatile boolean enabled;

    public GuardedAction(Function0 action, boolean enabled) {
        this.action = action;
        this.enabled = enabled;
    }
}
