package unnamed

// Binder da UI do dialog (callbacks).
class ConfigUiBinder(val target: ConfigDialog, val kind: Int) : (Any?) -> Unit {

    /**
     * kind picks the branch, and v must be the matching type or the cast throws
     * ClassCastException.
     */
    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                v as SessionConfig
                target.refresh()
            }
            1 -> {
                v as TunnelSettings
                target.refresh()
            }
            2 -> {
                v as Context2
                val binding = target.requireBinding() as ConfigRowHolder
                // Falls back to a built-in Portuguese label when the current strings lack this
                // key.
                binding.titleText.text = (Strings.current().labels["LBL_CHOOSE_CONFIG"]
                    ?: Label("LBL_CHOOSE_CONFIG", "ESCOLHA UMA CONFIGURACAO", null)).styledText() as CharSequence
                binding.emptyText.text = (Strings.current().labels["LBL_CONFIG_NOT_FOUND_TEXT"]
                    ?: Label("LBL_CONFIG_NOT_FOUND_TEXT", "Nenhuma configuracao encontrada", null)).styledText() as CharSequence
            }
            else -> {
                v as Attributes
                val binding = target.requireBinding() as ConfigRowHolder
                // Each attribute must be a parseable color string; a missing key yields null and
                // the cast to String throws.
                val textColor = TextUtil.parseColor(v.get(AttrKey.TEXT_COLOR) as String)
                val accentColor = TextUtil.parseColor(v.get(AttrKey.ACCENT_COLOR) as String)
                binding.card.setCardBackgroundColor(TextUtil.parseColor(v.get(AttrKey.CARD_BACKGROUND_COLOR) as String))
                binding.titleText.setTextColor(textColor)
                binding.emptyText.setTextColor(textColor)
                ViewStyler.tint(binding.accentView, accentColor)
                // STYLE_FLAG may be absent, so it is cast to a nullable Boolean.
                target.style = Style(textColor, accentColor, v.get(AttrKey.STYLE_FLAG) as Boolean?)
                // refresh runs after style is assigned, so rows redraw with the new colors.
                target.refresh()
            }
        }
    }
}
