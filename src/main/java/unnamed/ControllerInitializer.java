package unnamed;

import androidx.lifecycle.ViewModel;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.context.GlobalContext;

/**
 * Resolves one of the main screen's four view models from Koin, in the activity's view-model
 * store: 0 the app actions (EventBus), 1 the config model (SessionController), 2 the VPN model
 * (VpnViewModel), 3 the credentials model (CredentialsViewModel).
 */
public final class ControllerInitializer implements Function0 {
    public final MainActivity activity;
    public final int index;

    public ControllerInitializer(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Class<? extends ViewModel> type;
        switch (this.index) {
            case 0:
                type = EventBus.class;
                break;
            case 1:
                type = SessionController.class;
                break;
            case 2:
                type = VpnViewModel.class;
                break;
            case 3:
                type = CredentialsViewModel.class;
                break;
            default:
                throw new IllegalArgumentException("No view model " + this.index);
        }
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(type), this.activity.getViewModelStore(), null,
                this.activity.getDefaultViewModelCreationExtras(), null,
                GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null);
    }
}
