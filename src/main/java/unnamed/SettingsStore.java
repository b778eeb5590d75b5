/*
 * Groups a context, three Provider2 stores, a listener list, a lock object and a cached snapshot.
 * A new store starts with state 0 and no cached snapshot.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsStore {
    public final Context context;
    public final Provider2 stateStore;
    public final Provider2 configStore;
    public final Provider2 cacheStore;
    public volatile int state;
    /**
     * Copy-on-write, so listeners can be iterated while others register or unregister, without
     * locking.
     */
    public final CopyOnWriteArrayList listeners;
    public final Object lock;
    /**
     * Volatile, so a snapshot published by one thread is seen by readers on other threads.
     */
    public volatile SettingsSnapshot cache;

    public SettingsStore(Context context, Provider2 stateStore, Provider2 configStore, Provider2 cacheStore) {
        this.context = context;
        this.stateStore = stateStore;
        this.configStore = configStore;
        this.cacheStore = cacheStore;
        this.state = 0;
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.cache = null;
    }
}
