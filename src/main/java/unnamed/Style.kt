package unnamed

/** The config list's look, from the app's appearance settings: text colour, the selection mark's tint, and whether a config's mode is shown. */
data class Style(
    @JvmField val textColor: Int,
    @JvmField val selectionTint: Int,
    @JvmField val showMode: Boolean,
) {
    /** From the settings, where the mode flag may be absent: the mode is then not shown. */
    constructor(textColor: Int, selectionTint: Int, showMode: Boolean?) : this(textColor, selectionTint, showMode == true)
}
