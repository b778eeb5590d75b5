package unnamed;

/** Told how loading a resource's data ended: its data, or the failure. */
public interface LoadCallback {
    void onSuccess(Object result);

    void onError(Exception exc);
}
