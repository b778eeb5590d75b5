package unnamed;

/**
 * Stand-in for DataStore's FileStorage: the serializer and the file a store keeps its value in,
 * with the coordinator of processes sharing the file when one is given.
 */
public final class FileBackedStorage {
    public final DataSerializer serializer;
    public final CoordinatorFactory coordinatorFactory;
    public final FileSupplier fileSupplier;

    public FileBackedStorage(DataSerializer serializer, FileSupplier fileSupplier) {
        this(serializer, null, fileSupplier);
    }

    public FileBackedStorage(DataSerializer serializer, CoordinatorFactory coordinatorFactory, FileSupplier fileSupplier) {
        this.serializer = serializer;
        this.coordinatorFactory = coordinatorFactory;
        this.fileSupplier = fileSupplier;
    }
}
