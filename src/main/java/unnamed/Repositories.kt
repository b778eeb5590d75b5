package unnamed

/** A stored config: its id, description and connection settings. */
class StoredConfig(private val id: Long, private val description: String?, private val settings: VpnConfig) {
    fun id() = id
    fun description() = description
    fun settings() = settings
    fun activeProfile() = settings
}

/** The configs' store: the config the user selected, if any. */
class ConfigRepository {
    @Volatile var selectedConfig: StoredConfig? = null
    fun selected() = selectedConfig
    fun current() = selectedConfig
}

/** The endpoints handed to the VPN service with the config. */
class EndpointRepository(private val endpoints: List<Any> = emptyList()) {
    fun list(refresh: Boolean): List<Any> = endpoints
}

class Credentials(@JvmField val username: String?, @JvmField val password: String?, @JvmField val uuid: String?)

/** The user's own credentials, used where a config leaves them blank. */
class UserRepository(@Volatile var credentials: Credentials = Credentials(null, null, null)) {
    fun current() = this
    fun credentials() = credentials
}

/** What the quick-settings tile works with: the configs' store and the VPN starter. */
class QuickSettingsModel(@JvmField val sessions: ConfigRepository, @JvmField val starter: VpnStarter)

object ExceptionFactory {
    @JvmStatic fun concat(a: Any?, b: Any?, c: Any?) = "$a$b$c"
}

object Preconditions {
    @JvmStatic fun fail(prefix: String, value: Any?, suffix: String): Nothing = throw IllegalArgumentException("$prefix$value$suffix")
    @JvmStatic fun throwIllegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)
}

object ConfigLabels {
    /** The label of the config's mode. */
    @JvmStatic fun modeLabel(config: VpnConfig) = config.mode().toString()
}
