package unnamed;

import androidx.lifecycle.MutableLiveData;

public final class ProviderBundle {
    public final PreferenceStore storage;
    public final MutableLiveData pendingQueue;
    public final MutableLiveData activeQueue;
    public final MutableLiveData doneQueue;
    /** The screen's one-time events (each a ShowEvent), such as a dialog's error to show. */
    public final MutableLiveData state = new MutableLiveData();

    public ProviderBundle(PreferenceStore storage) {
        this.storage = storage;
        this.pendingQueue = new MutableLiveData();
        this.activeQueue = new MutableLiveData();
        this.doneQueue = new MutableLiveData();
    }
}
