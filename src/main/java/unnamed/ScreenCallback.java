package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's own lifecycle hook (kind 1), made last in its binder: while the activity
 * lives, each request for the config dialog (the selected config's click, the page's
 * DtExecuteDialogConfig) opens it, and each message of the config model is shown.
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
        binder.viewModel.config.messages.observe(owner, new ObserverAdapter(new MessageShower(binder.actionBinder), 7));
    }

    /** Shows the config model's messages (an offline import's outcome) as the screen's feedback. */
    static final class MessageShower implements Function1 {
        private final ScreenActions feedback;

        MessageShower(ScreenActions feedback) {
            this.feedback = feedback;
        }

        @Override
        public Object invoke(Object value) {
            if (value instanceof UiMessage) {
                UiMessage message = (UiMessage) value;
                feedback.show(new FeedbackMessage(message.text, message.type == MessageType.Success ? MessageKind.Success : MessageKind.Error));
            }
            return Unit.INSTANCE;
        }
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
