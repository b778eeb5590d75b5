package unnamed

/**
 * The VPN connection state shown by the screen, the tile and the notification. The order is fixed:
 * getStateLabel and the status colours (0 green, 1 red, others yellow) go by the ordinal.
 */
enum class ConnectionState(private val key: String, @JvmField val fallback: String) {
    Connected("LBL_STATE_CONNECTED", "Conectado"),
    Disconnected("LBL_STATE_DISCONNECTED", "Desconectado"),
    Connecting("LBL_STATE_CONNECTING", "Conectando"),
    Stopping("LBL_STATE_STOPPING", "Parando"),
    NoNetwork("LBL_STATE_NO_NETWORK", "Sem acesso a internet"),
    Auth("LBL_STATE_AUTH", "Autenticando"),
    AuthFailed("LBL_STATE_AUTH_FAILED", "Falha na autenticacao");

    /** The key of this state's label in the texts registry. */
    fun labelKey(): String = key

    /** This state's label from the texts registry. */
    val displayName: String get() = Strings.get<String>(key, fallback)
}
