package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The VPN view model's dialog events: the dialogs it asks the screen to open (each a one-time
 * {@link ShowEvent} of a {@link DialogRequest}) and the signal that its dialog was dismissed.
 */
public final class DialogEvents {
    public final MutableLiveData requests = new MutableLiveData();
    public final Signal dismissSignal = new Signal();

    /** Asks the screen to open the dialog of the request; safe from any thread. */
    public final void send(DialogRequest request) {
        requests.postValue(new ShowEvent(request));
    }

    /** A value-less event: each fire reaches the observers as a new one-time event. */
    public static final class Signal extends MutableLiveData {
        public final void fire() {
            postValue(new ShowEvent(kotlin.Unit.INSTANCE));
        }
    }
}
