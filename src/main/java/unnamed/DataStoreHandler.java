package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class DataStoreHandler implements ActionFunction {
    public final int mode;
    public final DataStoreSpec store;
    public DataStoreHandler(DataStoreSpec store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override // ActionFunction
    public final Object invoke(Object obj) {
        int i = mode;
        DataStoreSpec spec = store;
        switch (i) {
            case 0:
                DataCorruptionError ex = (DataCorruptionError) obj;
                String tag = ClassNames.of(DataStoreSpec.class).simpleName();
                Log.w(tag, "CorruptionException in " + spec.name + " DataStore running in process " + android.os.Process.myPid(), ex);
                PreferencesSnapshot snapshot = new PreferencesSnapshot(true);
                return snapshot;
            default:
                Context it = (Context) obj;
                String str = spec.name;
                LinkedHashSet primaryKeys = PrimaryKeys.KEYS;
                KeySetTask keySetTask = new KeySetTask(primaryKeys, null, 5);
                MigrationStep migrationStep = new MigrationStep(3, null);
                LinkedHashSet secondaryKeys = SecondaryKeys.KEYS;
                // Returns an unmodifiable list holding a single migration for this store's name.
                return Collections.singletonList(new PrefsMigration(it, str, secondaryKeys, keySetTask, migrationStep));
        }
    }
}
