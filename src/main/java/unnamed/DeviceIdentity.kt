package unnamed

/**
 * The device's registration identity: [deviceId] is null until start-up sets it, and readers treat
 * null as not yet initialized.
 */
class DeviceIdentity {
    companion object {
        @JvmField
        var deviceId: String? = null
    }
}
