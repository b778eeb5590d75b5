package unnamed;

import android.graphics.Color;

/**
 * The colours of the app's theme that the page asks for (DtGetAppColors).
 * They are the app's dark theme; a theme change writes them.
 */
public final class ThemePalette {
    public static volatile int backgroundColor = Color.parseColor("#121212");
    public static volatile int cardColor = Color.parseColor("#1E1E1E");
    public static volatile int cardStatusColor = Color.parseColor("#1E1E1E");
    public static volatile int cardConfigColor = Color.parseColor("#1E1E1E");
    public static volatile int dialogBackgroundColor = Color.parseColor("#1E1E1E");
    public static volatile int dialogLoggerColor = Color.parseColor("#000000");
    public static volatile int borderColor = Color.parseColor("#333333");
    public static volatile int inputColor = Color.parseColor("#2A2A2A");
    public static volatile int textColor = Color.parseColor("#FFFFFF");
    public static volatile int buttonColor = Color.parseColor("#2196F3");
    public static volatile int iconColor = Color.parseColor("#FFFFFF");

    private ThemePalette() {
    }
}
