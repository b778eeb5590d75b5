package unnamed;

/**
 * A named preferences DataStore (the shape of firebase-common's JavaDataStorage, whose version with
 * it is not served here): DataStoreHandler names its file and migrated SharedPreferences by name.
 */
public final class DataStoreSpec {
    public final String name;

    public DataStoreSpec(String name) {
        this.name = name;
    }
}
