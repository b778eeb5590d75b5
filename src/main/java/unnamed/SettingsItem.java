/*
 * Holds one config row as a value: equals, hashCode and toString all use the same four fields, and
 * only the style may be null.
 */
package unnamed;

/** A config row of the config list: the config, its cleaned-up title as description, its category's colour and the list's style. */
public final class SettingsItem extends ListItem {
    public final TunnelSettings config;
    public final String description;
    public final int backgroundColor;
    public final Style style;

    public SettingsItem(TunnelSettings config, String description, int backgroundColor, Style style) {
        this.config = config;
        this.description = description;
        this.backgroundColor = backgroundColor;
        this.style = style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsItem)) {
            return false;
        }
        SettingsItem item = (SettingsItem) other;
        // Config and description are compared with equals, so they must be non-null; the style
        // goes through a null-safe check.
        return config.equals(item.config) && description.equals(item.description)
                && backgroundColor == item.backgroundColor && ClientUtils.areEqualNullSafe(style, item.style);
    }

    @Override
    public final int hashCode() {
        // Fields fold in order with multiplier 31: config hash 1, description 2, colour 3 and a
        // null style give ((1*31+2)*31+3)*31+0 = 31806.
        int result = (config.hashCode() * 31 + description.hashCode()) * 31 + backgroundColor;
        return result * 31 + (style == null ? 0 : style.hashCode());
    }

    @Override
    public final String toString() {
        return "SettingsItem(config=" + config + ", description=" + description + ", backgroundColor=" + backgroundColor + ", style=" + style + ")";
    }
}
