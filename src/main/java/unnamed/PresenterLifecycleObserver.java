package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds the main card to what it shows for the screen's lifetime: the appearance settings (which
 * style the whole card) and the ads timer's progress; when the screen ends, the spinner stops.
 */
public final class PresenterLifecycleObserver implements DefaultLifecycleObserver {
    public final MainScreenPresenter presenter;

    public PresenterLifecycleObserver(MainScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        AppConfig.store.observe(owner, new ObserverAdapter(new CardBinder(presenter.holder, 0), 6));
        presenter.main.settingsStore.statusInfo.observe(owner, new ObserverAdapter(new CardBinder(presenter.holder, 6), 6));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        presenter.stop();
    }
}
