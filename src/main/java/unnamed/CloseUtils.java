package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class CloseUtils {
    /** Hands each {@link Attributes} of the appearance store to fn while owner is started, until it is destroyed. */
    public static void observeConfigStore(LifecycleOwner owner, Function1<Object, ?> fn) {
        AppConfig.store.observe(owner, fn::invoke);
    }
}
