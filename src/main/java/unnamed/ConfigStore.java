package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The app-appearance store: holds the current {@link Attributes}; it has no value until one is set. */
public final class ConfigStore extends MutableLiveData<Attributes> {
}
