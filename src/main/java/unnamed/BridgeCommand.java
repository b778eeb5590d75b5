package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A page's config command, run on the main thread (kind 0, DtSetConfig): selects the config with
 * the given id; an id that no config has selects nothing.
 */
public final class BridgeCommand implements Function0 {
    public final JsBridge4 bridge;
    public final int id;
    public final int kind;

    public BridgeCommand(JsBridge4 bridge, int id, int kind) {
        this.bridge = bridge;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        DiagnosticRepository configs = bridge.owner;
        for (StoredConfig config : configs.configs()) {
            if (config.id() == id) {
                configs.configState.select(config);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
