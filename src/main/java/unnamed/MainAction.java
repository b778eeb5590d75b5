package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click on the VPN toggle (kind 0): while the VPN is connected it asks for the stop, otherwise
 * for the start, which the screen runs as the page's start: the VPN consent first.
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
        boolean connected = Boolean.TRUE.equals(main.settingsStore.connected.getValue());
        MainViewModelPartsKt.getActions(main).send(connected ? ActionKind.StopVpn : ActionKind.StartVpn);
        return Unit.INSTANCE;
    }
}
