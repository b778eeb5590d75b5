package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts the VPN of one kind of connection mode. */
interface VpnEngine {
    fun start(context: Context, config: VpnConfig, list: List<*>)
}

/** Starts the VPN service [service] (a class name) with the config and its endpoints as extras, as XrayController.start does. */
class ServiceEngine(private val service: String) : VpnEngine {
    override fun start(context: Context, config: VpnConfig, list: List<*>) {
        val intent = Intent().setClassName(context.packageName, service).putExtra("vpn_config", config)
        if (list.isNotEmpty()) intent.putExtra("vpn_endpoints", ArrayList<Any?>(list))
        ServiceLauncher.startService(context, intent)
    }
}

/**
 * The starter of each connection mode: the SSH/SSL modes start SshVpnService (the DNSTT mode its DNS-tunnel client first),
 * the Xray mode XrayController (its log server, then XrayVpnService), the Socket mode (the app's own tunnel protocol) QuataNixVpnService.
 */
object ConnectionStarters {
    private val ssh: VpnEngine = VpnController

    @JvmField
    val starters: Map<ConnectionMode, VpnEngine> = mapOf(
        SshDirectChannelType.INSTANCE to ssh, SshProxyType.SSH_PROXY to ssh, SslDirectMode.INSTANCE to ssh, SslProxyMode.INSTANCE to ssh,
        XrayVariant.XRAY to XrayController, DnsType to ssh, SocketMode.INSTANCE to ServiceEngine("com.calvadex.service.QuataNixVpnService"),
    )
}

object ServiceLauncher {
    /** Starts a VPN service, as a foreground service where the system asks for one. */
    @JvmStatic fun startService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }

    /** Stops the running VPN (the StopVpn command, and RestartVpn before its start): each VPN service stops on StopRequested. */
    @JvmStatic fun launch(context: Context) {
        VpnStarter.requestStop(context)
    }
}
