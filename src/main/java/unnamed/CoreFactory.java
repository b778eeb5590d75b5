/*
 * ViewModel factory that ignores the requested class and extras and always returns a new
 * CoreViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

final public class CoreFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class viewModelClass, CreationExtras extras) {
        return new CoreViewModel();
    }
}
