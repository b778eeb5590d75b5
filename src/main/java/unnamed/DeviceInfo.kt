package unnamed

/**
 * The id that the backend knows this device by. It is set once at start-up; reading it before then
 * fails, as a `lateinit` read does.
 */
class DeviceInfo {
    companion object {
        lateinit var deviceId: String

        @JvmStatic
        fun id(): String = deviceId
    }
}
