package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The app-appearance store: holds the current {@link Attributes}; it has no value until one is set. */
public final class ConfigStore extends MutableLiveData<Attributes> {
    /** The app config entries the backend delivered last, which the page reads by key. */
    public static final ConfigSnapshot.Holder state = new ConfigSnapshot.Holder();
}
