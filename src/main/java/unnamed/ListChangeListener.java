package unnamed;

import java.util.List;

/** Told by a list differ when its current list changed; the adapter it serves does nothing more then. */
public final class ListChangeListener {
    public final Object adapter;

    public ListChangeListener(Object adapter) {
        this.adapter = adapter;
    }

    public void onCurrentListChanged(List previous, List current) {
    }
}
