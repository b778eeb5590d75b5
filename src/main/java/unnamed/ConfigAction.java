package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click on the selected config (kind 1): asks for the config dialog. */
public final class ConfigAction implements Function0 {
    public final SessionController config;
    public final int kind;

    public ConfigAction(SessionController config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        config.selection.setValue(null);
        return Unit.INSTANCE;
    }
}
