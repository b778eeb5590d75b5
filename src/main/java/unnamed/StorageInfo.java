package unnamed;

/** What AppFileLocations reports about the storage behind its folders. */
public interface StorageInfo {
}
