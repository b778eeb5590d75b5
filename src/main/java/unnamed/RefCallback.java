package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Ref;

/** Clears a shared flag when its owner is destroyed, so callbacks that check the flag stop acting. */
public final class RefCallback implements LifecycleEventObserver {
    public final Ref.BooleanRef flag;
    public final int kind;

    public RefCallback(Ref.BooleanRef flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            flag.element = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
