package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The config dialog's actions: kind 0 makes the list's adapter, whose row clicks select that
 * config in the view model and close the dialog; any other kind closes the dialog.
 */
public final class ConfigDialogAction implements Function0<Object> {
    public final ConfigDialog dialog;
    public final int kind;

    public ConfigDialogAction(ConfigDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ConfigListAdapter(config -> {
                    dialog.getViewModel().select(config);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                });
            default:
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
