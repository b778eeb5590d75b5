package unnamed

import androidx.lifecycle.ViewModel

/** The base of the app's view models (UserCredentialsHolder); it adds nothing to ViewModel. */
abstract class BaseViewModel : ViewModel()
