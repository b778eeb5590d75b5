package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One update of the native main screen's presenter; kind picks it: 0 started, 1 resumed, 2 the
 * selected config, 3 the configs, 4 the connection state, 5 the status line, 6 the last error,
 * 7 to 9 the username, password and uuid.
 */
public final class PresenterUpdate implements Function0, Function1 {
    public final MainScreenPresenter presenter;
    public final int kind;

    public PresenterUpdate(MainScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return invoke(null);
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
            case 1:
                presenter.refresh();
                break;
            case 2:
                presenter.showSelectedConfig(value);
                break;
            case 3:
                presenter.showConfigs(value);
                break;
            case 4:
                presenter.showConnectionState(value);
                break;
            case 5:
                presenter.showStatus(value);
                break;
            case 6:
                presenter.showError(value);
                break;
            case 7:
                MainScreenPresenter.showText(presenter.views.usernameInput, value);
                break;
            case 8:
                MainScreenPresenter.showText(presenter.views.passwordInput, value);
                break;
            default:
                MainScreenPresenter.showText(presenter.views.uuidInput, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
