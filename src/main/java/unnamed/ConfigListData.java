package unnamed;

import java.util.List;

/** What the config list was last built from, so that an equal re-emission builds nothing. */
public final class ConfigListData {
    public final List categories;
    public final List settings;
    public final Style style;

    public ConfigListData(List categories, List settings, Style style) {
        this.categories = categories;
        this.settings = settings;
        this.style = style;
    }
}
