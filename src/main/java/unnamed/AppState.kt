package unnamed

/**
 * What the app as a whole is doing. quietMode is on while the main screen is in the foreground:
 * results the user sees there anyway (the account check) then raise no notification.
 */
class AppState {
    /** A yes/no state that is read and replaced whole. */
    class Flag(@Volatile private var value: Boolean) {
        fun current(): Boolean = value

        fun update(newValue: Boolean) {
            value = newValue
        }
    }

    companion object {
        @JvmField
        val quietMode = Flag(false)
    }
}
