package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources

/**
 * A context whose theme is [themeOverride] (when set) and whose resources follow the configuration
 * given to [applyConfiguration].
 */
class ThemedContext(base: Context) : ContextWrapper(base) {
    var themeOverride: Resources.Theme? = null
    private var configured: Resources? = null

    fun applyConfiguration(configuration: Configuration) {
        configured = createConfigurationContext(configuration).resources
    }

    override fun getResources(): Resources = configured ?: super.getResources()

    override fun getTheme(): Resources.Theme = themeOverride ?: super.getTheme()
}
