package unnamed;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * A click on the VPN toggle (kind 0): while the VPN is connected it asks the service to stop,
 * otherwise it starts the VPN with the selected config.
 */
public final class MainAction implements Function0 {
    public final VpnViewModel main;
    public final int kind;

    public MainAction(VpnViewModel main, int kind) {
        this.main = main;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Application application = main.getApplication();
        if (Boolean.TRUE.equals(main.settingsStore.connected.getValue())) {
            VpnStarter.requestStop(application);
        } else {
            VpnStarter starter = KoinJavaComponent.get(VpnStarter.class);
            starter.startVpn(application);
        }
        return Unit.INSTANCE;
    }
}
