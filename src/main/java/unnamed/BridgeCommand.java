package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A page's command, run on the main thread, chosen by kind: 0 (SetConfigFunction, DtSetConfig) selects
 * the config with the given id, an id that no config has selecting nothing; 1 (StartHotSpotServiceFunction,
 * DtStartHotSpotService with a port) starts the hotspot sharing on the port given as id.
 */
public final class BridgeCommand implements Function0 {
    public final Object bridge;
    public final int id;
    public final int kind;

    public BridgeCommand(Object bridge, int id, int kind) {
        this.bridge = bridge;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                HotSpotController store = ((StartHotSpotServiceFunction) bridge).store;
                // As the default start (TaskDispatcher 10) does, the port is set before starting.
                store.port = id;
                new SessionStarter(store, true).invoke();
                break;
            }
            default: {
                DiagnosticRepository configs = ((SetConfigFunction) bridge).owner;
                for (TunnelSettings config : configs.configs()) {
                    if (config.getId() == id) {
                        configs.configState.select(config);
                        break;
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
