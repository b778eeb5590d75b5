package unnamed;

/**
 * What the main card shows: the selected config, its endpoints, the status line, the network and
 * ping rows, the ads timer's progress, and the appearance (attributes and the style built from
 * them). It is replaced whole on each update (copy$default).
 */
public final class CardModel {
    public final Options settings;
    public final CardContent endpoints;
    /** The VPN runs: the inputs are locked and the toggle shows stop. */
    public final boolean locked;
    public final String statusHtml;
    public final int statusColor;
    public final String networkName;
    public final String ipAddress;
    public final String pingMs;
    public final int progressMax;
    public final int progressValue;
    public final String remainingText;
    public final boolean loading;
    public final Attributes attributes;
    public final CardStyle style;

    public CardModel(Options settings, CardContent endpoints, boolean locked, String statusHtml, int statusColor, String networkName, String ipAddress, String pingMs, int progressMax, int progressValue, String remainingText, boolean loading, Attributes attributes, CardStyle style) {
        this.settings = settings;
        this.endpoints = endpoints;
        this.locked = locked;
        this.statusHtml = statusHtml;
        this.statusColor = statusColor;
        this.networkName = networkName;
        this.ipAddress = ipAddress;
        this.pingMs = pingMs;
        this.progressMax = progressMax;
        this.progressValue = progressValue;
        this.remainingText = remainingText;
        this.loading = loading;
        this.attributes = attributes;
        this.style = style;
    }

    /** The empty card: no config, no endpoints, nothing running, no appearance yet. */
    public CardModel() {
        this(new Options(), new CardContent(), false, "", 0, "", "", "", 0, 0, "", false, null, null);
    }

    public boolean getRunning() {
        return locked;
    }

    /**
     * A copy with the given fields; bit i of mask set keeps field i (from 0, in declaration order)
     * of the model instead of the given value.
     */
    public static CardModel copy$default(CardModel model, Options settings, CardContent endpoints, boolean locked, String statusHtml, int statusColor, String networkName, String ipAddress, String pingMs, int progressMax, int progressValue, String remainingText, boolean loading, Attributes attributes, CardStyle style, int mask) {
        return new CardModel(
                (mask & 1) != 0 ? model.settings : settings,
                (mask & 2) != 0 ? model.endpoints : endpoints,
                (mask & 4) != 0 ? model.locked : locked,
                (mask & 8) != 0 ? model.statusHtml : statusHtml,
                (mask & 0x10) != 0 ? model.statusColor : statusColor,
                (mask & 0x20) != 0 ? model.networkName : networkName,
                (mask & 0x40) != 0 ? model.ipAddress : ipAddress,
                (mask & 0x80) != 0 ? model.pingMs : pingMs,
                (mask & 0x100) != 0 ? model.progressMax : progressMax,
                (mask & 0x200) != 0 ? model.progressValue : progressValue,
                (mask & 0x400) != 0 ? model.remainingText : remainingText,
                (mask & 0x800) != 0 ? model.loading : loading,
                (mask & 0x1000) != 0 ? model.attributes : attributes,
                (mask & 0x2000) != 0 ? model.style : style);
    }
}
