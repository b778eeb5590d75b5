package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The app actions the screens ask for (an update check, a page's named action), each handed on
 * to whoever observes them, and the state of the session the page shows.
 */
public final class ActionDispatcher {
    public final MutableLiveData actions = new MutableLiveData();
    public final MutableLiveData sessionState = new MutableLiveData();

    /** Each action goes out as a one-time {@link ShowEvent}, the form its observers read. */
    public final void dispatch(Object action) {
        actions.postValue(new ShowEvent(action));
    }
}
