package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class CloseUtils {
    /** Adds observer to owner's lifecycle. */
    public static void register(LifecycleOwner owner, LifecycleObserver observer) {
        owner.getLifecycle().addObserver(observer);
    }

    /** Hands each {@link Attributes} of the appearance store to fn while owner is started, until it is destroyed. */
    public static void observeConfigStore(LifecycleOwner owner, Function1<Object, ?> fn) {
        AppConfig.store.observe(owner, fn::invoke);
    }

    /** Hands the app's current texts ({@link Strings#current()}) to fn, for a screen to fill in its labels. */
    public static void observeStrings(LifecycleOwner owner, Function1<Object, ?> fn) {
        fn.invoke(Strings.current());
    }
}
