package unnamed

import android.text.Html

/** One text that the app shows: its key, its text (HTML allowed) and the arguments it was formatted with. */
class LocalizedText @JvmOverloads constructor(
    @JvmField val key: String,
    @JvmField val text: String,
    @JvmField val args: Array<out Any?>? = null,
) {
    /** A copy whose text is formatted with [args]. */
    fun format(vararg args: Any?): LocalizedText = LocalizedText(key, String.format(text, *args), args)

    /** The text with its HTML markup applied. */
    fun asCharSequence(): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

    /** The text with its HTML markup applied, under the name some callers use. */
    fun styled(): CharSequence = asCharSequence()

    /** The text with its HTML markup applied, under the name some callers use. */
    fun styledText(): CharSequence = asCharSequence()
}
