package unnamed

/** The remote commands that VpnActionHandler runs, each by its upper-case name. */
enum class ActionType {
    EndpointUpdate, ConfigUpdate, CategoryUpdate, AppConfigUpdate, AppTextUpdate,
    StartVpn, ReconnectVpn, RestartVpn, StopVpn, SyncFcmToken;

    companion object {
        /** Each command by its name upper-cased with Locale.ROOT, as dispatch looks it up. */
        @JvmField
        val byName: Map<String, ActionType> = entries.associateBy { it.name.uppercase(java.util.Locale.ROOT) }
    }
}
