/*
 * Window controller for API level 30 that turns a translucent status bar on or off. It does this
 * through window flags and one appearance bit, using the constructor and appearance helpers it
 * inherits.
 */
package unnamed;

import android.view.Window;

public final class ApiLevel30WindowController extends InsetsWindowController {

    public ApiLevel30WindowController(Window window, SoftKeyboardControl keyboardControl, int anInt) {
        super(window, keyboardControl, anInt);
    }

    @Override
    public final void setTranslucentStatus(boolean isTranslucent) {
        // Turning off only clears appearance bit 16. The window flags changed when turning on are
        // left as they are.
        if (isTranslucent) {
            Window window = this.window;
            window.clearFlags(134217728);
            this.window.addFlags(Integer.MIN_VALUE);
            setAppearanceBits(16);
        } else {
            clearAppearanceBits(16);
        }
    }
}
