package unnamed

import android.text.Html
import android.text.Spanned

/** The text with its HTML markup (bold, italics, colours, line breaks) applied, for a TextView. */
fun String.toHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
