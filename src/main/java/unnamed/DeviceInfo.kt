package unnamed

/**
 * The id that the backend knows this device by: [DeviceIdentity.deviceId] under the name that
 * these callers use. The app's start sets it; reading it before then fails, as a `lateinit` read does.
 */
class DeviceInfo {
    companion object {
        var deviceId: String
            get() = DeviceIdentity.deviceId ?: throw UninitializedPropertyAccessException("deviceId")
            set(value) {
                DeviceIdentity.deviceId = value
            }

        @JvmStatic
        fun id(): String = deviceId
    }
}
