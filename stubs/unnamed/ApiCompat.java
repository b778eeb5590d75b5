package unnamed;

import android.net.VpnService;

/**
 * Replacement for an API-level helper class (platform calls kept apart so that older platforms
 * never load them): setMetered marks the VPN network metered or not, API 29 and later.
 */
public final class ApiCompat {
    private ApiCompat() {
    }

    public static VpnService.Builder setMetered(VpnService.Builder builder, boolean metered) {
        return builder.setMetered(metered);
    }
}
