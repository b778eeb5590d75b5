package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The screen MainActivity shows: its root view, and the native layout's binding or the web
 * layout's, whichever it is. Once shown, it also holds the destroy of the screen's lifecycle owner,
 * which the next screen switch (or the activity's end) calls.
 */
public final class ScreenHolder {
    public final View rootView;
    public final ActivityMainBinding mainBinding;
    public final NetworkHolder webBinding;
    public final int options;
    public final DestroyReference destroyAction;

    public ScreenHolder(View rootView, ActivityMainBinding mainBinding, NetworkHolder webBinding, int options, DestroyReference destroyAction) {
        this.rootView = rootView;
        this.mainBinding = mainBinding;
        this.webBinding = webBinding;
        this.options = options;
        this.destroyAction = destroyAction;
    }

    public ScreenHolder(View rootView, ActivityMainBinding mainBinding, NetworkHolder webBinding, int options) {
        this(rootView, mainBinding, webBinding, options, null);
    }

    /** Runs the screen's teardown (its web views' and observers' release). */
    public final void dispose(Function0 teardown) {
        teardown.invoke();
    }
}
