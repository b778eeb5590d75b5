package unnamed

/** The keys of the app's colour theme: colours as "#RRGGBB" text, the border width as a number. */
enum class ThemeKey {
    BACKGROUND,
    BACKGROUND_COLOR,
    TEXT,
    TEXT_COLOR,
    ACCENT_COLOR,
    BORDER_COLOR,
    BORDER_WIDTH,
    BUTTON_BACKGROUND,
    CARD_BACKGROUND,
    CARD_SURFACE,
    ICON,
}
