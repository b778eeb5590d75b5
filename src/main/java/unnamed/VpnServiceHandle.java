package unnamed;

/** The running VPN service that XrayController drives (XrayVpnService). */
public interface VpnServiceHandle {
}
