package unnamed;

import android.graphics.Color;

/**
 * The colours of the app's theme that the page asks for (DtGetAppColors): the appearance's
 * (AppConfig.store), written by {@link #apply} each time it is set.
 */
public final class ThemePalette {
    public static volatile int backgroundColor;
    public static volatile int cardColor;
    public static volatile int cardStatusColor;
    public static volatile int cardConfigColor;
    public static volatile int dialogBackgroundColor;
    public static volatile int dialogLoggerColor;
    public static volatile int borderColor;
    public static volatile int inputColor;
    public static volatile int textColor;
    public static volatile int buttonColor;
    public static volatile int iconColor;

    private ThemePalette() {
    }

    /**
     * Takes each colour from the appearance's key that the screens paint the same part with (a
     * guess: the source pairs no page colour with a key): the main card's background, card and item
     * colours, the config dialog's and the logger's cards, the border, text, button and icon colours.
     */
    static void apply(Attributes appearance) {
        backgroundColor = Color.parseColor((String) appearance.get(AttrKey.BACKGROUND_COLOR));
        cardColor = Color.parseColor((String) appearance.get(AttrKey.CARD_COLOR));
        cardStatusColor = cardColor;
        cardConfigColor = cardColor;
        dialogBackgroundColor = Color.parseColor((String) appearance.get(AttrKey.CARD_BACKGROUND_COLOR));
        dialogLoggerColor = Color.parseColor((String) appearance.get(ThemeKey.CARD_BACKGROUND));
        borderColor = Color.parseColor((String) appearance.get(ThemeKey.BORDER_COLOR));
        inputColor = Color.parseColor((String) appearance.get(AttrKey.ITEM_COLOR));
        textColor = Color.parseColor((String) appearance.get(AttrKey.TEXT_COLOR));
        buttonColor = Color.parseColor((String) appearance.get(ThemeKey.BUTTON_BACKGROUND));
        iconColor = Color.parseColor((String) appearance.get(AttrKey.ICON_COLOR));
    }
}
