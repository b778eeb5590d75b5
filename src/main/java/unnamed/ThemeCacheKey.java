/*
 * Holds colors and a configuration together with a precomputed theme hash, which is the theme's
 * hashCode or 0 when no theme is given.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeCacheKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int hash;

    public ThemeCacheKey(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
        this.colors = colors;
        this.configuration = configuration;
        hash = theme == null ? 0 : theme.hashCode();
    }
}
