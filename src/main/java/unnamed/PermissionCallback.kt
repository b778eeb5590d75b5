package unnamed

/**
 * Told whether the user granted what [requester] asked for; [kind] names the request (0 overlay,
 * 1 battery optimisation, 2 autostart, 3 notifications, 4 VPN). The last answer is kept in
 * [granted] for the screen to read.
 */
class PermissionCallback(@JvmField val requester: PermissionRequester, @JvmField val kind: Int) {
    @Volatile
    @JvmField
    var granted: Boolean? = null

    fun onResult(granted: Boolean) {
        this.granted = granted
    }
}
