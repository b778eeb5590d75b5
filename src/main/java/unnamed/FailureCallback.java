package unnamed;

/** Told when a {@link RetryingImageTarget} gives up loading its image. */
public interface FailureCallback {
    void onFailure();
}
