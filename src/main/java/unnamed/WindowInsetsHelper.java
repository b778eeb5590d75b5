/*
 * Static wrappers around WindowInsetsController, WindowInsets.Builder and WindowInsetsAnimation
 * calls, so callers reach these platform APIs through one place.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public abstract class WindowInsetsHelper {

    /**
     * Only bit 16 is affected. It is set when appearance includes it and cleared otherwise, and
     * all other appearance bits keep their values.
     */
    public static void setLightSystemBars(WindowInsetsController windowInsetsController, int appearance) {
        windowInsetsController.setSystemBarsAppearance(appearance, 16);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static void doNothing() { }

    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static void setBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }

    /**
     * Passing 0 as the appearance clears every bit in mask and leaves all other bits unchanged.
     */
    public static void setDarkSystemBars(WindowInsetsController windowInsetsController, int mask) {
        windowInsetsController.setSystemBarsAppearance(0, mask);
    }
}
