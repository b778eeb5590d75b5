package unnamed

/** The HTTP/2 settings that the frame logger names, by their bit in the settings mask. */
enum class SettingId(@JvmField val bit: Int) {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7)
}
