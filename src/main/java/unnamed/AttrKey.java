package unnamed;

/** Keys of the app-appearance settings (read through {@link Attributes#get}). */
public enum AttrKey {
    BACKGROUND_COLOR, TEXT_COLOR, ICON_COLOR, DEFAULT_URL, LATEST_VERSION, UPDATE_URL,
    ACCENT_COLOR, CARD_BACKGROUND_COLOR, CARD_COLOR, ITEM_COLOR, ROW_COLOR, STROKE, ICON_TINT,
    CARD_RADIUS, ITEM_RADIUS, ROW_RADIUS, EXTRA_COLOR, EXTRA_RADIUS, TITLE, ICON, ICON_TYPE,
    EXECUTE_FLAG, STYLE_FLAG, ENABLED, LABEL, PRIMARY_ALLOWED, SECONDARY_ALLOWED, SEND_LOCATION,
    SHOW_PROGRESS, SHOW_CONNECT_GROUP, SHOW_STOP_GROUP, SHOW_STATUS_GROUP, SHOW_SPINNER,
    SHOW_CONFIG_SUBTITLE, SHOW_NETWORK_ROW, SHOW_PING_ROW, SHOW_ENDPOINT_ROW;

    /** The main card's show-flags: each reads its key, and is on when the settings leave it unset. */
    public static final Flag showProgress = new Flag(SHOW_PROGRESS);
    public static final Flag showConnectGroup = new Flag(SHOW_CONNECT_GROUP);
    public static final Flag showStopGroup = new Flag(SHOW_STOP_GROUP);
    public static final Flag showStatusGroup = new Flag(SHOW_STATUS_GROUP);
    public static final Flag showSpinner = new Flag(SHOW_SPINNER);
    public static final Flag showConfigSubtitle = new Flag(SHOW_CONFIG_SUBTITLE);
    public static final Flag showNetworkRow = new Flag(SHOW_NETWORK_ROW);
    public static final Flag showPingRow = new Flag(SHOW_PING_ROW);
    public static final Flag showEndpointRow = new Flag(SHOW_ENDPOINT_ROW);

    /** A yes/no setting, read through {@link Attributes#get(Flag)}. */
    public static final class Flag {
        public final AttrKey key;

        Flag(AttrKey key) {
            this.key = key;
        }
    }
}
