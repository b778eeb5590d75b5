package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * The config list's differ (RecyclerView's AsyncListDiffer, whose fields the adapter's code reads):
 * holds the current list, compares a new one on the background executor and hands the changes to
 * the update callback on the main thread, unless a newer list was submitted meanwhile.
 */
public final class ListDiffer {
    public static final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public final ListUpdateCallback updateCallback;
    public final DifferConfig config;
    public final List<ListChangeListener> listeners = new CopyOnWriteArrayList<>();
    /** The list last committed, or null. */
    public ListBuilder list;
    /** A read-only view of that list, empty while there is none. */
    public List items = Collections.emptyList();
    /** Counts submissions, so that a diff of an older one is dropped. */
    public int maxScheduledGeneration;

    public ListDiffer(ListUpdateCallback updateCallback, DifferConfig config) {
        this.updateCallback = updateCallback;
        this.config = config;
    }

    /** Tells the listeners of the new current list, then runs the submitter's callback. */
    public void onCurrentListChanged(Runnable callback) {
        for (ListChangeListener listener : listeners) {
            listener.onCurrentListChanged(null, items);
        }
        if (callback != null) {
            callback.run();
        }
    }

    /** Commits a compared list: on the main thread, once its diff is done. */
    public void latchList(ListBuilder newList, DiffUtil.DiffResult result, Runnable callback) {
        list = newList;
        items = Collections.unmodifiableList(newList);
        result.dispatchUpdatesTo(updateCallback);
        onCurrentListChanged(callback);
    }
}
