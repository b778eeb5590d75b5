package unnamed

import android.content.Context
import java.io.FileDescriptor

/**
 * Stand-in for the app's native tun2socks runner (a native library that cannot be had here). The
 * real one hands the tun descriptor over the local socket [fdName] to tun2socks, which turns the
 * tun's packets into connections to the SOCKS port of [TunParams]. The JVM host has no tun device
 * and no native tun2socks: this one holds the descriptor and options while started, moving no
 * packets, so clients talk to the SOCKS port directly.
 */
class TunnelService(val tag: String, val threadName: String, val fdName: String) {
    @Volatile var descriptor: FileDescriptor? = null
    @Volatile var options: TunParams? = null

    fun start(context: Context, fd: FileDescriptor, options: TunParams) {
        this.options = options
        descriptor = fd
    }

    fun stop() {
        descriptor = null
        options = null
    }
}

/** tun2socks options: the SOCKS port it feeds, its own UDP-gateway port, the tun netmask, DNS. */
data class TunParams(
    val socksPort: Int,
    val tun2socksPort: Int,
    val netmask: String,
    val dnsResolver: String?,
    val workers: Int?,
    val transparentDns: Boolean,
)
