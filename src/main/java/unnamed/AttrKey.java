package unnamed;

/** Keys of the app-appearance settings (read through {@link Attributes#get}). */
public enum AttrKey {
    BACKGROUND_COLOR, TEXT_COLOR, ICON_COLOR, DEFAULT_URL, LATEST_VERSION, UPDATE_URL
}
