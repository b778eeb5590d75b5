/*
 * Wraps a platform WindowInsets and exposes its stable insets as a cached Insets value that is
 * built lazily and can be overridden. Consuming stable or system-window insets goes to the
 * platform, and the result is rewrapped as a new WindowInsetsCompat.
 */
package unnamed;

import android.view.WindowInsets;

public class StableInsetsWindowInsets extends WindowInsetsImpl {

    /**
     * Null until first read or set; once filled, it is returned without reading the platform
     * insets again.
     */
    public Insets stableInsetsCache;

    public StableInsetsWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.stableInsetsCache = null;
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        WindowInsets consumeStableInsets = this.insets.consumeStableInsets();
        return WindowInsetsCompat.toWindowInsetsCompat(consumeStableInsets, null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        WindowInsets consumeSystemWindowInsets = this.insets.consumeSystemWindowInsets();
        return WindowInsetsCompat.toWindowInsetsCompat(consumeSystemWindowInsets, null);
    }

    @Override
    public final Insets getStableInsets() {
        Insets of = this.stableInsetsCache;
        if (of == null) {
            WindowInsets windowInsets = this.insets;
            // Built from the four platform stable inset edges in left, top, right, bottom order.
            of = Insets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
            this.stableInsetsCache = of;
        }
        return of;
    }

    @Override
    public boolean isConsumed() {
        return this.insets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets stableInsets) {
        // A value set here replaces the cached one, so getStableInsets returns it instead of the
        // platform values; setting null makes the next read rebuild from the platform.
        this.stableInsetsCache = stableInsets;
    }
}
