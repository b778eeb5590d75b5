package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * An observable value (a LiveData that callers may set): observers bound to a lifecycle get each
 * new value while that lifecycle is started.
 */
public class Dispatcher2 extends MutableLiveData {
    public Dispatcher2() {
        super();
    }

    public Dispatcher2(Object value) {
        super(value);
    }
}
