package unnamed

/** A stored config: its id, description, connection settings and its entry in the config list. */
class StoredConfig(private val id: Long, private val description: String?, private val settings: VpnConfig, private val tunnel: TunnelSettings) {
    fun id() = id
    fun tunnel() = tunnel
    fun description() = description
    fun settings() = settings
    fun activeProfile() = settings
}

/** The configs' store: the config the user selected, if any. */
class ConfigRepository {
    @Volatile var selectedConfig: StoredConfig? = null

    /** The configs the config list offers (TunnelSettings) and the categories it groups them under. */
    @Volatile var configs: List<TunnelSettings> = emptyList()
    @Volatile var categories: List<Category> = emptyList()

    /** Each config's StoredConfig (its list entry and connection settings), by id. */
    @Volatile var stored: Map<Long, StoredConfig> = emptyMap()

    /** The version of the configs held, as the backend's config service gave it when they were fetched; 0 before any fetch. */
    @Volatile @JvmField var version: Long = 0
    fun selected() = selectedConfig
    fun current() = selectedConfig

    /** Keeps the configs (as ConfigParser gives them) and the categories they are listed under. */
    fun store(configs: List<StoredConfig>, categories: List<Category>) {
        stored = configs.associateBy { it.id() }
        this.configs = configs.map { it.tunnel() }
        this.categories = categories
    }

    /** Selects the config with this id; an id that no config has selects nothing. */
    fun select(id: Long): StoredConfig? = stored[id]?.also { selectedConfig = it }

    /** Forgets the selection (the app's "clean app"). */
    fun reset() {
        selectedConfig = null
    }
}

/** The endpoints handed to the VPN service with the config. */
class EndpointRepository(@Volatile var endpoints: List<Any> = emptyList()) {
    fun list(refresh: Boolean): List<Any> = endpoints
}

/** The user (the app's User entity): the credentials of the user's own account. */
class User(val username: String?, val password: String?, val uuid: String?)

/** The user's own credentials, used where a config leaves them blank. */
class UserRepository(@Volatile var credentials: User = User(null, null, null)) : DeferredValue {
    fun current() = this
    fun credentials() = credentials

    /** The user (what `UserRepository::get` gives, through StateActionRunner case 16). */
    fun get(): User = credentials

    override fun resolve(): Any? = get()

    /** The user's saved entries, written through to [credentials]. */
    @JvmField
    val preferences = Preferences(this)

    /** The account token that a user lookup (UserCredentialsHolder.fetchUser) is made with; nothing signs in here, so none. */
    @Volatile
    var token: String? = null
}

/** The user's saved entries by key ("username", "password", "uuid"): each is kept in the repository's user. */
class Preferences(private val users: UserRepository) {
    fun put(key: String, value: String?) {
        val user = users.credentials
        users.credentials = when (key) {
            "username" -> User(value, user.password, user.uuid)
            "password" -> User(user.username, value, user.uuid)
            "uuid" -> User(user.username, user.password, value)
            else -> throw IllegalArgumentException("not a user entry: $key")
        }
    }
}

/** What the quick-settings tile works with: the configs' store and the VPN starter. */
class QuickSettingsModel(@JvmField val sessions: ConfigRepository, @JvmField val starter: VpnStarter)

object ExceptionFactory {
    @JvmStatic fun concat(a: Any?, b: Any?, c: Any?) = "$a$b$c"

    /** A builder holding the parts joined in order, for more to be appended. */
    @JvmStatic fun concatBuilder(vararg parts: Any?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }

    /** prefix then the value. */
    @JvmStatic fun withPrefix(value: Any?, prefix: String): String = "$prefix$value"

    /** A collection changed while it was being walked: the iterator still had elements. */
    @JvmStatic fun newConcurrentModification(iterator: Iterator<*>): ConcurrentModificationException =
        ConcurrentModificationException("collection modified while iterating: ${iterator.next()}")

    /** A list that had to be empty still held an element: the error names that element. */
    @JvmStatic fun unexpectedElement(iterator: Iterator<*>): IllegalArgumentException =
        IllegalArgumentException("expected no elements, got: ${iterator.next()}")
}

object Preconditions {
    @JvmStatic fun fail(prefix: String, value: Any?, suffix: String): Nothing = throw IllegalArgumentException("$prefix$value$suffix")
    @JvmStatic fun throwIllegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun rejectArgument(message: String?): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun <T> checkNotNull(reference: T?, errorMessage: Any?): T =
        com.google.common.base.Preconditions.checkNotNull(reference, errorMessage)
    @JvmStatic fun checkArgument(expression: Boolean, template: String?, first: Any?, second: Any?) =
        com.google.common.base.Preconditions.checkArgument(expression, template, first, second)
    /** checkState with the message argument first: fails with the formatted message when [expression] is false. */
    @JvmStatic fun checkStateObject(argument: Any?, template: String?, expression: Boolean) =
        com.google.common.base.Preconditions.checkState(expression, template, argument)
}

object ConfigLabels {
    /** The label of the config's mode. */
    @JvmStatic fun modeLabel(config: VpnConfig) = config.mode().toString()
}
