package unnamed

import android.content.Intent
import android.os.Parcelable

/** The typed (API 33+) reads of a VPN service's start extras "vpn_config" and "vpn_endpoints". */
object IntentExtras {
    @JvmStatic
    fun getVpnConfig(intent: Intent): VpnConfig? = intent.getParcelableExtra("vpn_config", VpnConfig::class.java)

    @JvmStatic
    fun getVpnEndpoints(intent: Intent): List<Parcelable>? = intent.getParcelableArrayListExtra("vpn_endpoints", Parcelable::class.java)
}
