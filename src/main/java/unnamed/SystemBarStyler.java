/*
 * Styles the system bars. It sets the status and navigation bar colors from their BarStyles and
 * light flags, then sets the bar appearance through a controller chosen by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler extends SystemBarStylerBase {
    @Override
    public void applySystemBarStyle(
            BarStyle statusBarStyle,
            BarStyle navigationBarStyle,
            Window window,
            View view,
            boolean lightStatusBar,
            boolean lightNavigationBar
    ) {
        WindowUtil.prepare(window);
        window.setStatusBarColor(statusBarStyle.colorFor(lightStatusBar));
        window.setNavigationBarColor(navigationBarStyle.colorFor(lightNavigationBar));
        WindowSetup.prepareWindow(window);
        // Navigation bar contrast is enforced only when navigationBarStyle.contrast is 0.
        window.setNavigationBarContrastEnforced(navigationBarStyle.contrast == 0);
        ViewAccess viewAccess = new ViewAccess(view);
        // API 35 and up, 30–34, 26–29 and below 26 each get their own controller. The 30–34 and
        // below-26 ranges share BaseWindowController, with last argument 1 and 0 respectively.
        BarController insetsController = Build.VERSION.SDK_INT >= 35
                ? new ApiLevel35WindowController(window, viewAccess, 1)
                : (Build.VERSION.SDK_INT >= 30
                ? new BaseWindowController(window, viewAccess, 1)
                : (Build.VERSION.SDK_INT >= 26
                ? new ApiLevel26WindowController(window, viewAccess, 0)
                : new BaseWindowController(window, viewAccess, 0)));

        // Both controller calls receive the negated light flags.
        insetsController.setLightStatusIcons(!lightStatusBar);
        insetsController.setTranslucentStatus(!lightNavigationBar);
    }
}
