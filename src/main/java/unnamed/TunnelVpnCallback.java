/*
 * Bundles four service callbacks into one Function1 and picks one by the index given at
 * construction. Index 0 builds the tunnel interface for an address string and returns its detached
 * file descriptor as a long, or -1. Indexes 1 and 2 pass a Socket or a numeric descriptor to the
 * service's protect. Any other index sends the given IpcAction to the service with an empty
 * string. Only index 0 returns something other than Unit.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.calvadex.service.QuataNixVpnService;

import java.net.Socket;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class TunnelVpnCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int index;
    public final QuataNixVpnService service;

    public TunnelVpnCallback(QuataNixVpnService quataNixVpnService, int i) {
        this.index = i;
        this.service = quataNixVpnService;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        QuataNixVpnService quataNixVpnService = this.service;
        switch (i) {
            case 0:
                String addressStr = (String) obj;
                int loadFlag = QuataNixVpnService.DEFAULT_FLAG;
                // Stays -1 when the address is null, when the interface cannot be established, or
                // when building throws.
                long vpnFd = -1;
                if (addressStr != null) {
                    try {
                        Log.d("QuataNixVpnService", "Building tunnel interface with address: ".concat(addressStr));
                        List mutableListOf = Collections.singletonList(new TunnelRoute(addressStr, 32));
                        List customInclude = Collections.singletonList(new TunnelRoute("0.0.0.0", 0));
                        TunnelSession dartAgent = quataNixVpnService.getConnection();
                        String tun2SocksMode;
                        // Falls back to the app name when there is no connection or its config
                        // name is null.
                        if (dartAgent == null
                                || (tun2SocksMode = ((StartRequest) dartAgent.config).config.name) == null) {
                            tun2SocksMode = QuataNixVpnService.getAppName();
                        }
                        // The config names no apps to limit the tunnel to, so every app goes
                        // through it.
                        List app = null;
                        if (app == null) {
                            app = kotlin.collections.CollectionsKt.emptyList();
                        }
                        TunSetup parcelFd = new TunSetup(1400, mutableListOf, Collections.emptyList(), customInclude, tun2SocksMode, Collections.emptyList(), Collections.emptyList(), null);
                        ParcelFileDescriptor vpnInterface = AndroidUtils.configureVpnBuilder(quataNixVpnService, parcelFd);
                        if (vpnInterface != null) {
                            // detachFd hands the raw descriptor to the caller, who then owns
                            // closing it.
                            vpnFd = vpnInterface.detachFd();
                        } else {
                            Log.e("QuataNixVpnService", "Failed to establish VPN interface");
                        }
                    } catch (Exception e) {
                        // Failures are logged rather than rethrown, so the caller only sees -1.
                        Log.e("QuataNixVpnService", "Error building VPN tunnel", e);
                    }
                }
                return vpnFd;

            case 1:
                Socket tcpSocket = (Socket) obj;
                int socketFlag = QuataNixVpnService.DEFAULT_FLAG;
                quataNixVpnService.protect(tcpSocket);
                return result;

            case 2:
                long fd = ((Long) obj).longValue();
                int fdFlag = QuataNixVpnService.DEFAULT_FLAG;
                // The long is narrowed to int before it is passed on.
                quataNixVpnService.protect((int) fd);
                return result;

            default:
                IpcAction internet = (IpcAction) obj;
                int sessionFlag = QuataNixVpnService.DEFAULT_FLAG;
                LinkedHashMap map = IpcAction.instances;
                internet.send(quataNixVpnService, "");
                return result;
        }
    }
}
