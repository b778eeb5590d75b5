/*
 * Shows and hides the soft keyboard for rootView through its WindowInsetsController when one is
 * available, and otherwise relies on the superclass. hideIme may also ask InputMethodManager
 * directly, depending on a flag set through a temporary listener.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends SoftInputController {
    /**
     * When this is null, hideIme only runs the superclass version and showIme only calls
     * super.showIme.
     */
    public View rootView;

    public ImeVisibilityController(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final void hideIme() {
        WindowInsetsController windowInsetsController;
        View view = this.rootView;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            InsetsControlListener listener = new InsetsControlListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            // The flag is read between adding and removing the listener; while it is still false,
            // the keyboard is also hidden through InputMethodManager using the view's window
            // token.
            if (!atomicBoolean.get() && view != null) {
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            // The hide request is made after the listener is removed, and the method returns here,
            // so the superclass version runs only when no controller exists.
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideIme();
    }

    @Override
    public final void showIme() {
        WindowInsetsController windowInsetsController;
        View view = this.rootView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            Object systemService = view.getContext().getSystemService("input_method");
            ((InputMethodManager) systemService).isActive();
        }
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // Unlike hideIme, the superclass runs even after the controller has been asked to show the
        // keyboard.
        super.showIme();
    }
}
