package unnamed;

import androidx.lifecycle.ViewModel;

/** The view model that {@link CoreFactory} makes; it holds no state of its own. */
public final class CoreViewModel extends ViewModel {
}
