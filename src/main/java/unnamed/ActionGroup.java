package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Three actions run as one unit; kind picks how. Kind 4 is the main screen's update check: when
 * the first says a check is due, the second asks for it; the third (the periodic worker's
 * enqueue) runs either way.
 */
public final class ActionGroup {
    public final Object firstAction;
    public final Object secondAction;
    public final Object thirdAction;
    public final int kind;

    public ActionGroup(Object firstAction, Object secondAction, Object thirdAction, int kind) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.kind = kind;
    }

    public final void run() {
        if (Boolean.TRUE.equals(((Function0) this.firstAction).invoke())) {
            ((Function0) this.secondAction).invoke();
        }
        ((Function0) this.thirdAction).invoke();
    }
}
