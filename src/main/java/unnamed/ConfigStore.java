package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The app-appearance store: holds the current {@link Attributes}. It starts with the plain
 * appearance (no settings: each show-flag on, no colours), which the backend's app config replaces.
 */
public final class ConfigStore extends MutableLiveData<Attributes> {
    /** The app config entries the backend delivered last, which the page reads by key. */
    public static final ConfigSnapshot.Holder state = new ConfigSnapshot.Holder();

    public ConfigStore() {
        super(new Attributes(java.util.Collections.emptyMap()));
    }
}
