/*
 * One Function1 that fills two DataStore roles, chosen by mode. Mode 0 is a corruption handler: it
 * logs the CorruptionException with the store name and the current process id, then returns empty
 * preferences, so the corrupted contents are replaced by nothing. Any other mode takes a Context
 * and returns a one-element list with a SharedPreferences migration for the store's name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;
import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class DataStoreHandler implements Function1 {
    public final int mode;
    public final DataStoreSpec store;
    public DataStoreHandler(DataStoreSpec store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        int i = mode;
        DataStoreSpec spec = store;
        switch (i) {
            case 0:
                CorruptionException ex = (CorruptionException) obj;
                // The log tag is DataStoreSpec's simple name, not this class's name.
                String tag = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DataStoreSpec.class).getSimpleName();
                Log.w(tag, "CorruptionException in " + spec.name + " DataStore running in process " + android.os.Process.myPid(), ex);
                Preferences snapshot = PreferencesFactory.createEmpty();
                return snapshot;
            default:
                Context it = (Context) obj;
                String str = spec.name;
                // Returns an unmodifiable list holding a single migration (all keys) for this store's name.
                return Collections.singletonList(SharedPreferencesMigrationKt.SharedPreferencesMigration(it, str));
        }
    }
}
