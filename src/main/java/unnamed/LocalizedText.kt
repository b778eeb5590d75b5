package unnamed

import android.text.Html

/** One text that the app shows: its key, its text (HTML allowed) and the arguments it was formatted with. */
class LocalizedText @JvmOverloads constructor(
    @JvmField val key: String,
    @JvmField val text: String,
    @JvmField val args: Array<out Any?>? = null,
) {
    /** The text, under the name some callers use. */
    val value: String get() = text

    /** A copy whose text is formatted with [args]. */
    fun format(vararg args: Any?): LocalizedText = LocalizedText(key, String.format(text, *args), args)

    /** The text with its HTML markup applied. */
    fun asCharSequence(): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

    /** The text with its HTML markup applied, under the name some callers use. */
    fun styled(): CharSequence = asCharSequence()

    /** The text with its HTML markup applied, under the name some callers use. */
    fun styledText(): CharSequence = asCharSequence()

    /** This text as the current texts table has it under its key; itself when the table lacks the key. */
    fun s(): LocalizedText = Strings.current().entries[key] ?: this

    /** The text with each placeholder (a map key, such as "{IP}") replaced by its value. */
    fun with(values: Map<String, Any?>): String =
        values.entries.fold(text) { result, (placeholder, value) -> result.replace(placeholder, value.toString()) }
}
