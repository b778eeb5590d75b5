package unnamed;

/** Whether an SDK's data collection is on, as DataCollectionStatus reports it for each SDK. */
public enum CollectionState {
    COLLECTION_UNKNOWN, COLLECTION_SDK_NOT_INSTALLED, COLLECTION_ENABLED, COLLECTION_DISABLED, COLLECTION_DISABLED_REMOTE, COLLECTION_SAMPLED
}
