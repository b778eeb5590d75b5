package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's own lifecycle hook (kind 1), made last in its binder: while the activity
 * lives, each request for the config dialog (the selected config's click, the page's
 * DtExecuteDialogConfig) opens it.
 */
public final class ScreenCallback implements DefaultLifecycleObserver {
    public final int kind;
    public final MainScreenBinder binder;

    public ScreenCallback(int kind, MainScreenBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        binder.viewModel.config.selection.observe(owner, new ObserverAdapter(new ConfigDialogOpener(binder), 7));
    }

    /** Opens the config dialog, unless one is already shown. */
    static final class ConfigDialogOpener implements Function1 {
        private static final String TAG = "config_dialog";
        private final MainScreenBinder binder;

        ConfigDialogOpener(MainScreenBinder binder) {
            this.binder = binder;
        }

        @Override
        public Object invoke(Object request) {
            FragmentManager manager = binder.activity.getSupportFragmentManager();
            if (manager.findFragmentByTag(TAG) == null && !manager.isStateSaved()) {
                new ConfigDialog().show(manager, TAG);
            }
            return Unit.INSTANCE;
        }
    }
}
