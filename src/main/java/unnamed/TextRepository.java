package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The app's texts as the main screen loads them; loading tells whether a load is under way. */
public final class TextRepository {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);

    public final void setLoading(boolean value) {
        loading.postValue(value);
    }
}
