package unnamed

/** The permissions and exemptions that the app asks the user for. */
enum class PermissionType {
    NOTIFICATIONS,
    BATTERY_OPTIMIZATION,
    VPN,
    OVERLAY,
    AUTOSTART,
}
