package unnamed;

/** Told of a value (null when there is none) once it is ready. */
public interface LazyCallback {
    void dispatch(Object value);
}
