package unnamed

import androidx.lifecycle.ViewModel

/**
 * The permission screen's view model. Bound in the app's Koin module (TaskDispatcher2); nothing in
 * this part of the program reads its members.
 */
class PermissionViewModel : ViewModel()
