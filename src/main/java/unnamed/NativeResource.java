package unnamed;

/** Something held outside the Java heap that must be let go of when done. */
public interface NativeResource extends AutoCloseable {
    @Override
    void close();
}
