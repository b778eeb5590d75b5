package unnamed;

/** Told when a pressed view has been released. */
public interface ReleaseCallback {
    void onReleased();
}
