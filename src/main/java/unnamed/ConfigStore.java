package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The app-appearance store: holds the current {@link Attributes}. It starts with the plain
 * appearance (each show-flag on; light text and icons on dark surfaces), which the backend's app
 * config replaces.
 */
public final class ConfigStore extends MutableLiveData<Attributes> {
    /** The appearance's settings as entries by name, which the page reads by key (DtGetAppConfig). */
    public static final ConfigSnapshot.Holder state = new ConfigSnapshot.Holder();

    public ConfigStore() {
        super(new Attributes(plainAppearance()));
        ThemePalette.apply(getValue());
    }

    /** The page's theme colours follow each appearance set. */
    @Override
    public void setValue(Attributes value) {
        super.setValue(value);
        ThemePalette.apply(value);
    }

    /** The plain appearance's colours, under the keys that the screens and dialogs read them by. */
    private static Map<Object, Object> plainAppearance() {
        Map<Object, Object> values = new HashMap<>();
        for (Object key : new Object[]{ThemeKey.BACKGROUND, ThemeKey.BACKGROUND_COLOR, AttrKey.BACKGROUND_COLOR}) {
            values.put(key, "#121212");
        }
        for (Object key : new Object[]{ThemeKey.CARD_BACKGROUND, AttrKey.CARD_BACKGROUND_COLOR, AttrKey.CARD_COLOR}) {
            values.put(key, "#1E1E1E");
        }
        for (Object key : new Object[]{ThemeKey.CARD_SURFACE, ThemeKey.BUTTON_BACKGROUND, AttrKey.ITEM_COLOR, AttrKey.ROW_COLOR}) {
            values.put(key, "#2A2A2A");
        }
        for (Object key : new Object[]{ThemeKey.TEXT, ThemeKey.TEXT_COLOR, ThemeKey.ICON, AttrKey.TEXT_COLOR, AttrKey.ICON_COLOR, AttrKey.ICON_TINT}) {
            values.put(key, "#FFFFFF");
        }
        values.put(ThemeKey.BORDER_COLOR, "#3A3A3A");
        values.put(AttrKey.STROKE, "#3A3A3A");
        values.put(ThemeKey.ACCENT_COLOR, "#00FF7F");
        values.put(AttrKey.ACCENT_COLOR, "#00FF7F");
        // No page is configured: the page button does nothing and WebViewActivity needs its URL.
        values.put(AttrKey.DEFAULT_URL, "");
        // No newer version is known (the update check reads these).
        values.put(AttrKey.LATEST_VERSION, "");
        values.put(AttrKey.UPDATE_URL, "");
        // The ad service is a stand-in that serves no ad (DtIsAdsEnabled reads this).
        values.put(AttrKey.EXECUTE_FLAG, false);
        return values;
    }
}
