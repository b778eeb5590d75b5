package unnamed;

import java.util.function.Function;

/**
 * A call kept to run later (SwitchRunnable case 23): target is applied to input; a failure is told
 * to callback, the result is dropped.
 */
public final class DeferredCall {
    public final Function<Object, ?> target;
    public final Object input;
    public final Callback callback;

    public DeferredCall(Function<Object, ?> target, Object input, Callback callback) {
        this.target = target;
        this.input = input;
        this.callback = callback;
    }
}
