package unnamed

/** Whether a device setting that a monitor follows (airplane mode, the Wi-Fi hotspot) is on. */
enum class ToggleState {
    Enabled, Disabled;

    companion object {
        @JvmStatic
        fun of(enabled: Boolean): ToggleState = if (enabled) Enabled else Disabled
    }
}
