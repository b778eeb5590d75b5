/*
 * Keeps StartStopToken objects keyed by WorkGenerationalId, so repeated requests for the same key
 * get the same token back. getOrCreate inserts a token on a miss and remove drops a single key.
 * removeMatching drops and returns every token whose key carries the given work spec ID. The map
 * is a plain LinkedHashMap with no locking.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.model.WorkGenerationalId;

public final class EntryCache {
    public final LinkedHashMap cache;

    /**
     * Kind 1 keeps insertion order. Any other kind uses access order, so each get or put moves
     * that key to the end.
     */
    public EntryCache(int i) {
        switch (i) {
            case 1:
                this.cache = new LinkedHashMap();
                return;
            default:
                this.cache = new LinkedHashMap(0, 0.75f, true);
                return;
        }
    }

    public StartStopToken getOrCreate(WorkGenerationalId key) {
        LinkedHashMap entryCache = this.cache;
        Object entry = entryCache.get(key);
        if (entry == null) {
            entry = new StartStopToken(key);
            entryCache.put(key, entry);
        }
        return (StartStopToken) entry;
    }

    public StartStopToken remove(WorkGenerationalId key) {
        return (StartStopToken) cache.remove(key);
    }

    public List removeMatching(String id) {
        // Matches are collected first and removed afterwards, because removing from the map while
        // iterating its entrySet would throw ConcurrentModificationException. If nothing matches,
        // the result is an empty list.
        Map map = new LinkedHashMap();
        Map entryCache = cache;
        for (Map.Entry entry : (Set<Map.Entry>) entryCache.entrySet()) {
            if (ClientUtils.areEqualNullSafe(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), id)) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            entryCache.remove((WorkGenerationalId) iterator.next());
        }
        return kotlin.collections.CollectionsKt.toList(map.values());
    }
}
