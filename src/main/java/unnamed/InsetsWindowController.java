/*
 * Both methods read the decor view's current system UI visibility flags and write them back with
 * only the given bits changed, leaving every other flag as it was. Subclasses provide the
 * translucent-status behaviour.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Controls a window's system bars through its decor view's system UI visibility bits. */
public abstract class InsetsWindowController {
    public final Window window;
    public final SoftKeyboardControl keyboardControl;

    public InsetsWindowController(Window window, SoftKeyboardControl keyboardControl, int anInt) {
        this.window = window;
        this.keyboardControl = keyboardControl;
    }

    public abstract void setTranslucentStatus(boolean isTranslucent);

    public final void setAppearanceBits(int bits) {
        View decor = window.getDecorView();
        // OR adds the bits: current 0x10 with bits 0x2000 gives 0x2010.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | bits);
    }

    public final void clearAppearanceBits(int bits) {
        View decor = window.getDecorView();
        // AND with ~bits clears only those bits: 0x2010 becomes 0x10.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~bits);
    }
}
