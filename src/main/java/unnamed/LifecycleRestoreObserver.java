/*
 * Lifecycle observer that delivers a restored value for one key to a callback. On start it records
 * a pending entry, hands over any value left unclaimed in the registry, and then restores a
 * parcelled value from the registry's bundle through the converter. On stop it drops the pending
 * entry, and on destroy it unregisters the key.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LifecycleRestoreObserver implements LifecycleEventObserver {

    public final StateRegistry registry;
    public final String key;
    public final ValueConsumer consumer;
    public final ValueConverter converter;

    public LifecycleRestoreObserver(
            StateRegistry owner,
            String key,
            ValueConsumer callback,
            ValueConverter factory
    ) {
        this.registry = owner;
        this.key = key;
        this.consumer = callback;
        this.converter = factory;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        StateRegistry registry = this.registry;
        Map pendingRestores = registry.pendingRestores;
        LifecycleEvent onStart = LifecycleEvent.ON_START;
        String key = this.key;
        if (onStart == event) {
            Bundle bundle = registry.bundle;
            LinkedHashMap unclaimed = registry.unclaimed;
            ValueConsumer callback = this.consumer;
            ValueConverter factory = this.converter;
            // The entry is recorded before either delivery below, so the key already counts as
            // pending while the callback runs.
            pendingRestores.put(key, new PendingEntry(factory, callback));
            // An unclaimed value is removed as it is delivered, so it reaches the callback only
            // once.
            if (unclaimed.containsKey(key)) {
                Object pending = unclaimed.get(key);
                unclaimed.remove(key);
                callback.accept(pending);
            }
            // The value is removed from the bundle once read, so a later start won't restore it
            // again. The saved count goes to the converter with the data, and the callback may
            // fire twice if both sources hold a value.
            SavedValue saved = (SavedValue) Subchannel.getParcelable(bundle, key);
            if (saved != null) {
                bundle.remove(key);
                int version = saved.count;
                callback.accept(factory.restore(saved.data, version));
                return;
            }
        } else {
            // Stop only clears the pending entry; the key stays registered until destroy.
            if (LifecycleEvent.ON_STOP == event) {
                pendingRestores.remove(key);
                return;
            }
            if (LifecycleEvent.ON_DESTROY == event) {
                registry.unregister(key);
            }
        }
    }
}
