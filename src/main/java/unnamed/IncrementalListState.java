/*
 * Keeps a LiveData list of mapped log entries in step with the logger, re-reading it on the main
 * thread whenever the log changes. refresh() compares the current entries with the list last
 * stored in the ListMappingCache and reuses as much of the earlier mapped list as it can. When
 * nothing changed it reuses the whole list, when entries were only appended it maps just the tail,
 * and when the window moved by one it maps only the new last entry. In any other case it maps
 * every entry again.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class IncrementalListState implements LogEntry {
    public final MutableLiveData primaryState;
    public final MutableLiveData secondaryState;
    public final SynchronizedLazy store;
    public final SynchronizedLazy mappingCache;
    public final Logger2 source;
    public final DeviceInfoCollector collector;
    /** Writes each log entry as the line shown for it. */
    public final Lazy<LogFormatter> formatter = LazyKt.lazy(LogFormatter::new);

    public IncrementalListState(Logger2 source, DeviceInfoCollector collector) {
        this.source = source;
        this.collector = collector;
        this.primaryState = new MutableLiveData();
        this.secondaryState = new MutableLiveData();
        this.store = new SynchronizedLazy(new BoundedStore(12));
        this.mappingCache = new SynchronizedLazy(new TaskDispatcher(19, this));
    }

    /** Lines are logged on any thread: the list is read again on the main thread. */
    @Override
    public final void onLogChanged() {
        // MutableLiveData.setValue must run on the main thread, so the refresh is posted there.
        MainThread.post(() -> {
            refresh();
            return null;
        });
    }

    public final void refresh() {
        ListMappingCache cache = (ListMappingCache) this.mappingCache.getValue();
        List list = this.source.getEntries();
        ItemMapper mapper = cache.mapper;
        List mapped;
        // Equal lists reuse the mapped result, but the value is still set again.
        if (list.equals(cache.source)) {
            mapped = cache.mapped;
        } else {
            List previous = cache.source;
            ArrayList result;
            // For example, previous [a, b] and current [a, b, c] map only c and concatenate it
            // onto the earlier mapped list.
            if (list.size() > previous.size() && CollectionsKt.take(list, previous.size()).equals(previous)) {
                // Only new items were appended: map just the tail.
                Iterable added = CollectionsKt.drop(list, cache.source.size());
                ArrayList mappedAdded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(added, 10));
                for (Object item : added) {
                    mappedAdded.add(mapper.map(item));
                }
                result = ListOps.concat(cache.mapped, mappedAdded);
            } else if (!list.isEmpty() && list.size() == previous.size()
                    && CollectionsKt.dropLast(list, 1).equals(CollectionsKt.drop(previous, 1))) {
                // Window shifted by one: drop the first mapped item and map the new last one.
                result = ListOps.append(CollectionsKt.drop(cache.mapped, 1), mapper.map(CollectionsKt.last(list)));
            } else {
                result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    result.add(mapper.map(iterator.next()));
                }
            }
            // A copy is stored, so later changes to the source list do not alter the base for the
            // next comparison.
            cache.source = CollectionsKt.toList(list);
            cache.mapped = result;
            mapped = result;
        }
        this.primaryState.setValue(mapped);
    }
}
