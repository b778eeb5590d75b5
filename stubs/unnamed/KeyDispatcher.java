package unnamed;

import android.view.KeyEvent;

/**
 * Stand-in for androidx.core's KeyEventDispatcher.Component under the member name the code calls:
 * the window's own key dispatch, run when nothing earlier handled the key.
 */
public interface KeyDispatcher {
    boolean dispatchKeyEvent(KeyEvent event);
}
