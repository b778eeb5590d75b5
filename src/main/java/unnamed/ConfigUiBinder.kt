/*
 * Reacts to updates pushed into the config dialog, with kind fixed at construction deciding what
 * the value must be. Session and tunnel updates only redraw the list. A string table relabels the
 * title and the empty-list text. An attribute set recolors the card, the texts and the close
 * button, then stores a Style and redraws the list.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.widget.ImageViewCompat

// Binder da UI do dialog (callbacks).
class ConfigUiBinder(val target: ConfigDialog, val kind: Int) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type and the value is never read, so a value of another
                // type throws ClassCastException.
                v as SessionConfig
                target.refreshList()
            }
            1 -> {
                v as TunnelSettings
                target.refreshList()
            }
            2 -> {
                v as Strings.Table
                val binding = target.requireBinding() as DialogConfigBinding
                // A missing key falls back to the built-in default label, so both texts are always
                // set.
                binding.titleConfig.text = (Strings.current().entries["LBL_CHOOSE_CONFIG"]
                    ?: LocalizedText("LBL_CHOOSE_CONFIG", "ESCOLHA UMA CONFIGURACAO", null)).asCharSequence() as CharSequence
                binding.configNotFoundText.text = (Strings.current().entries["LBL_CONFIG_NOT_FOUND_TEXT"]
                    ?: LocalizedText("LBL_CONFIG_NOT_FOUND_TEXT", "Nenhuma configuracao encontrada", null)).asCharSequence() as CharSequence
            }
            else -> {
                v as Attributes
                val binding = target.requireBinding() as DialogConfigBinding
                // parseColor throws on a string it cannot parse, so each color attribute must hold
                // a value such as "#RRGGBB".
                val textColor = Color.parseColor(v.get(AttrKey.TEXT_COLOR) as String)
                val accentColor = Color.parseColor(v.get(AttrKey.ACCENT_COLOR) as String)
                binding.configDialogCard.setCardBackgroundColor(Color.parseColor(v.get(AttrKey.CARD_BACKGROUND_COLOR) as String))
                binding.titleConfig.setTextColor(textColor)
                binding.configNotFoundText.setTextColor(textColor)
                ImageViewCompat.setImageTintList(binding.btnCloseConfig, ColorStateList.valueOf(accentColor))
                target.language = Style(textColor, accentColor, v.get(AttrKey.STYLE_FLAG) as Boolean?)
                // refreshList runs after style is assigned, so rows redraw with the new colors.
                target.refreshList()
            }
        }
    }
}
