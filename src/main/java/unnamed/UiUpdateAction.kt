/*
 * Refreshes the logger dialog's UI for three cases picked by classId. Case 0 sets the header title
 * to a localized label. Case 1 applies theme colors to the card, the title and the header buttons,
 * then reloads the logs. Any other value only reloads the logs. In both reloading cases, logs are
 * reloaded only while the owner's dialog exists and is showing.
 */
package unnamed

import android.app.Dialog
import android.widget.ImageButton
import android.widget.TextView

class UiUpdateAction(@JvmField val owner: LoggerDialogFragment, @JvmField val classId: Int) : UnaryFunction {

    override fun invoke(obj: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (classId) {
            0 -> {
                val title = (owner.getBinding() as LayoutLoggerBinding).loggerHeader.titleText as TextView
                // If the current strings lack LBL_RECORD, a built-in default with the same key is
                // used, so a missing entry does not leave the title unset.
                var label = Strings.current().labels.get("LBL_RECORD") as LocalizedText?
                if (label == null) {
                    label = LocalizedText("LBL_RECORD", "REGISTRO", null)
                }
                // The branch depends on how this CharSequence reference compares. A String match
                // uses the plain text, a CharSequence match uses styledText(), and any other type
                // throws; a null text in either branch also throws.
                val type = ClassRefs.of(CharSequence::class.java)
                val text: CharSequence?
                if (type == ClassRefs.of(String::class.java)) {
                    text = label.text
                    if (text == null) {
                        Errors.throwNullPointer("null cannot be cast to non-null type kotlin.CharSequence")
                        return null
                    }
                } else {
                    if (type != ClassRefs.of(CharSequence::class.java)) {
                        Errors.throwIllegalState(TextUtil.concat("Type ", ClassRefs.of(CharSequence::class.java), " not supported"))
                        return null
                    }
                    text = label.styledText()
                    if (text == null) {
                        Errors.throwNullPointer("null cannot be cast to non-null type kotlin.CharSequence")
                        return null
                    }
                }
                title.setText(text)
                return unit
            }
            1 -> {
                val theme = obj as ThemeValues
                val buttons = arrayOfNulls<ImageButton>(4)
                val binding = owner.getBinding() as LayoutLoggerBinding
                val cardColor = ColorParser.parse(theme.lookup(ThemeKey.CARD_BACKGROUND) as String)
                // OR-ing in 0xff000000 forces full alpha, so the card is always opaque: a parsed
                // 0x80336699 becomes 0xff336699. The text and icon colors are used exactly as
                // parsed.
                binding.loggerCard.setCardBackgroundColor(cardColor or 0xff000000.toInt())
                val textColor = ColorParser.parse(theme.lookup(ThemeKey.TEXT) as String)
                val iconColor = ColorParser.parse(theme.lookup(ThemeKey.ICON) as String)
                val header = binding.loggerHeader
                // The text color is also stored on the owner, in addition to being applied to the
                // title below.
                owner.pendingSize = textColor
                (header.titleText as TextView).setTextColor(textColor)
                buttons[0] = header.clearButton as ImageButton
                buttons[1] = header.closeButton as ImageButton
                buttons[2] = header.copyButton as ImageButton
                buttons[3] = header.exportButton as ImageButton
                // All four header buttons receive the same icon tint, in the order clear, close,
                // copy, export.
                val list = ArrayUtil.toArrayList(buttons)
                val size = list.size
                var i = 0
                while (i < size) {
                    val button = list.get(i)
                    i++
                    ImageTint.apply(button as ImageButton, iconColor)
                }
                val dialog: Dialog? = owner.dialog
                if (dialog != null && dialog.isShowing) {
                    owner.updateLogs()
                }
                return unit
            }
            else -> {
                val dialog: Dialog? = owner.dialog
                if (dialog != null && dialog.isShowing) {
                    owner.updateLogs()
                }
                return unit
            }
        }
    }
}
